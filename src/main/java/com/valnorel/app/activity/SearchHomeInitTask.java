/*
 * Runs the activity's reSearch on an AsyncTask worker thread. It publishes no progress and hands
 * no result back to the UI thread.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

class SearchHomeInitTask extends AsyncTask<Void, Integer, Void> {

    final SearchHomeActivity searchHomeActivity;

    SearchHomeInitTask(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        searchHomeActivity.reSearch();
        return null;
    }
}
