package com.valnorel.app.activity;

import android.os.AsyncTask;

/**
 * Calls doSearch inside doInBackground. An AsyncTask runs only once, so the refresh listener
 * creates a new instance for each swipe.
 */
class SearchHomeRefreshTask extends AsyncTask<Void, Integer, Void> {

    final SearchHomeActivity searchHomeActivity;

    SearchHomeRefreshTask(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        searchHomeActivity.doSearch();
        return null;
    }
}
