/*
 * Maps each pull-to-refresh on InvalidFragment to a new InvalidRefreshTask, because a finished
 * AsyncTask cannot be executed again.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class InvalidRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InvalidFragment fragment;

    InvalidRefreshListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new InvalidRefreshTask(fragment).execute();
    }
}
