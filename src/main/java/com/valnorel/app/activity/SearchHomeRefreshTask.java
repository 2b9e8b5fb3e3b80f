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
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // doSearch reads the input and may show a toast, so it runs on the UI thread.
        searchHomeActivity.doSearch();
    }
}
