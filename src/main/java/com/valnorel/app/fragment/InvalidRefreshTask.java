/*
 * Calls InvalidFragment.refreshData on an AsyncTask worker thread and returns null, so the task
 * itself makes no view updates.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class InvalidRefreshTask extends AsyncTask<Void, Void, Void> {

    final InvalidFragment fragment;

    InvalidRefreshTask(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.refresh(params);
    }

    protected Void refresh(Void... params) {
        fragment.refreshData();
        return null;
    }
}
