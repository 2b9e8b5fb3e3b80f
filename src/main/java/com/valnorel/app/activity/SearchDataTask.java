/*
 * Runs SearchActivity.loadCurrentPage on the AsyncTask background thread; no step runs afterwards
 * on the UI thread.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

class SearchDataTask extends AsyncTask<Void, Void, Void>
{
    final SearchActivity activity;

    SearchDataTask(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        activity.loadCurrentPage();
        return null;
    }
}
