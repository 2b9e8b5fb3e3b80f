/*
 * Calls ParticipateInFragment.loadMoreData on an AsyncTask worker thread and returns null. The
 * task defines no onPostExecute and changes no views itself.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class ParticipateLoadMoreTask extends AsyncTask<Void, Void, Void> {

    final ParticipateInFragment fragment;

    ParticipateLoadMoreTask(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.loadMoreData(params);
    }

    protected Void loadMoreData(Void... params) {
        fragment.loadMoreData();
        return null;
    }
}
