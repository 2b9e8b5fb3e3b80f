/*
 * On each swipe-to-refresh gesture, creates and executes a new SearchRefreshTask for the activity,
 * so no task object is reused.
 */
package com.valnorel.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchActivity activity;

    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SearchRefreshTask refreshTask = new SearchRefreshTask(activity);
        refreshTask.execute();
    }
}
