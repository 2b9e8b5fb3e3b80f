/*
 * Runs activity.refreshData() on an AsyncTask background thread and returns nothing;
 * NotificationHasReadRefreshListener creates one instance per pull-to-refresh.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

/**
 * Refreshes the notifications in the background.
 *
 *  {@link com.valnorel.app.activity.NotificationHasReadRefreshListener#onRefresh()}
 */
class NotificationHasReadRefreshTask extends AsyncTask<Void, Void, Void> {

    final NotificationHasReadActivity activity;

    NotificationHasReadRefreshTask(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.refreshData();
        return null;
    }
}
