/*
 * Runs the bid fragment's load-more request on an AsyncTask background thread, and the task itself
 * returns nothing.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class BidLoadMoreTask extends AsyncTask<Void, Void, Void> {
    final BidFragment fragment;

    BidLoadMoreTask(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.loadMoreBulletins();
        return null;
    }
}
