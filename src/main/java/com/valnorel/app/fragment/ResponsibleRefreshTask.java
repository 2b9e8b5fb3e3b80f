/*
 * Calls ResponsibleFragment.refreshData on the AsyncTask worker thread; ResponsibleRefreshListener
 * starts one for each swipe refresh.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class ResponsibleRefreshTask extends AsyncTask<Void, Void, Void> {

    final ResponsibleFragment fragment;

    ResponsibleRefreshTask(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.refreshData();
        return null;
    }
}
