/*
 * Turns each pull-to-refresh on NoticeFragment into a new NoticeRefreshTask, because one AsyncTask
 * instance cannot execute twice.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NoticeFragment fragment;

    NoticeRefreshListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new NoticeRefreshTask(fragment).execute();
    }
}
