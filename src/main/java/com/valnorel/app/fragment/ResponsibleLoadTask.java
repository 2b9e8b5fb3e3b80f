/*
 * Calls ResponsibleFragment.loadMoreData on the AsyncTask worker thread, with no parameters and no
 * result.
 */
package com.valnorel.app.fragment;

import android.os.AsyncTask;

class ResponsibleLoadTask extends AsyncTask<Void, Void, Void> {

    final ResponsibleFragment fragment;

    ResponsibleLoadTask(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.loadMoreData();
        return null;
    }
}
