/*
 * Runs the activity's refreshData off the UI thread. The task takes no input and returns nothing.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

class HasBeenCancelRefreshTask extends AsyncTask<Void, Void, Void> {
    final HasBeenCancelActivity activity;

    HasBeenCancelRefreshTask(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... args) {
        activity.refreshData();
        return null;
    }
}
