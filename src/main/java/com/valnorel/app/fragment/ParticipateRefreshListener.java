/*
 * Each pull-to-refresh on ParticipateInFragment starts a new ParticipateLoadTask, because one
 * AsyncTask instance can execute only once.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ParticipateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ParticipateInFragment fragment;

    ParticipateRefreshListener(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new ParticipateLoadTask(fragment).execute();
    }
}
