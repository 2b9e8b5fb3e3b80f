/*
 * Starts a NotificationHasReadLoadMoreTask each time the list asks for more items, so
 * activity.loadMore() runs off the UI thread.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.SingleActionListener;

/**
 * Load-more listener of {@link com.valnorel.app.activity.NotificationHasReadActivity}.
 */
class NotificationHasReadLoadMoreListener implements SingleActionListener {

    final NotificationHasReadActivity activity;

    NotificationHasReadLoadMoreListener(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A new task is made per call, since an AsyncTask instance can execute only once.
        new NotificationHasReadLoadMoreTask(activity).execute();
    }
}
