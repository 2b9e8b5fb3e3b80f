package com.valnorel.app.activity;

import android.os.AsyncTask;

class SearchRefreshTask extends AsyncTask<Void, Void, Void>
{
    final SearchActivity activity;

    SearchRefreshTask(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // reloadResults runs in doInBackground, off the UI thread.
        activity.reloadResults();
        return null;
    }

}
