/*
 * Runs activity.loadMore() on an AsyncTask background thread. The task returns nothing and has no
 * onPostExecute, so results reach the activity only through what loadMore itself triggers.
 */
package com.valnorel.app.activity;

import android.os.AsyncTask;

/**
 *  Loads more notifications in the background.
 *
 *  {@link com.valnorel.app.activity.NotificationHasReadLoadMoreListener#onAction()}
 */
class NotificationHasReadLoadMoreTask extends AsyncTask<Void, Void, Void> {

    final NotificationHasReadActivity activity;

    NotificationHasReadLoadMoreTask(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.loadMore();
        return null;
    }
}
