/*
 * Answers a swipe-to-refresh gesture on a PlanNewFragment by running a new PlanNewRefreshTask, so
 * refreshData runs off the UI thread.
 */
package com.valnorel.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class PlanRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PlanNewFragment fragment;

    PlanRefreshListener(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new PlanNewRefreshTask(fragment).execute();
    }

}
