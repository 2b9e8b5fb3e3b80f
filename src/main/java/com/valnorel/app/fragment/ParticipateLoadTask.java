/*
 * Runs ParticipateInFragment.refreshData on the AsyncTask worker thread instead of the caller's
 * thread, with no parameters, progress or result.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class ParticipateLoadTask extends AsyncTask<Void, Void, Void> {

    final ParticipateInFragment fragment;

    ParticipateLoadTask(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.refreshData();
        return null;
    }
}
