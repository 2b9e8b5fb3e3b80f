/*
 * On each action, creates and executes a new SearchDataTask for the activity, so no task object is
 * reused.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.SingleActionListener;

class SearchLoadTrigger implements SingleActionListener {
    final SearchActivity activity;

    SearchLoadTrigger(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        SearchDataTask dataTask = new SearchDataTask(activity);
        dataTask.execute();
    }
}
