/*
 * Answers a swipe-to-refresh gesture on a ResponsibleFragment by starting a new
 * ResponsibleRefreshTask, so refreshData runs off the UI thread.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ResponsibleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ResponsibleFragment fragment;

    ResponsibleRefreshListener(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new ResponsibleRefreshTask(fragment).execute();
    }
}
