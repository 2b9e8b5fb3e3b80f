/*
 * Starts a new refresh task on every swipe-to-refresh gesture. That task does no background work
 * and calls doSearch on the UI thread once it finishes.
 */
package com.valnorel.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchHomeRefreshListener2 implements
        SwipeRefreshLayout.OnRefreshListener {

    final SearchHomeActivity searchHomeActivity;

    SearchHomeRefreshListener2(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onRefresh() {
        new SearchHomeRefreshTask(searchHomeActivity).execute();
    }
}
