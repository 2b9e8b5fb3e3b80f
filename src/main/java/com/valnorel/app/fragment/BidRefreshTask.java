/*
 * Runs the bid fragment's refresh request off the main thread through an AsyncTask, producing no
 * result of its own.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class BidRefreshTask extends AsyncTask<Void, Void, Void> {
    final BidFragment fragment;

    BidRefreshTask(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.refreshBulletins();
        return null;
    }
}
