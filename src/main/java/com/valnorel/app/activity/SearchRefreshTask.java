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
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // reloadResults reads and updates views, so it runs on the UI thread.
        activity.reloadResults();
    }

}
