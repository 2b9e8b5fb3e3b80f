/*
 * Calls InvalidFragment.loadMoreData on an AsyncTask worker thread and returns null. The task
 * defines no onPostExecute, so it changes no views itself.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class InvalidLoadMoreTask extends AsyncTask<Void, Void, Void> {

    final InvalidFragment fragment;

    InvalidLoadMoreTask(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.loadMore(params);
    }

    protected Void loadMore(Void... params) {
        fragment.loadMoreData();
        return null;
    }
}
