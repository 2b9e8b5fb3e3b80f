/*
 * Runs the tender fragment's load-more request on an AsyncTask background thread, and the task
 * itself returns nothing.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class TenderLoadMoreTask extends AsyncTask<Void, Void, Void> {
    final TenderFragment fragment;

    TenderLoadMoreTask(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.loadMoreBulletins();
        return null;
    }
}
