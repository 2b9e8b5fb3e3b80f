/*
 * Runs the activity's loadMoreData off the UI thread. The task takes no input and returns nothing.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

class HasBeenCancelLoadMoreTask extends AsyncTask<Void, Void, Void> {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadMoreTask(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... args) {
        activity.loadMoreData();
        return null;
    }
}
