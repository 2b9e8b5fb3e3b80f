/*
 * Answers a pull-to-refresh gesture by starting a new NotificationHasReadRefreshTask, which calls
 * activity.refreshData() on a background thread.
 */
package com.valnorel.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of {@link com.valnorel.app.activity.NotificationHasReadActivity}.
 */
class NotificationHasReadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NotificationHasReadActivity activity;

    NotificationHasReadRefreshListener(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Each gesture needs a new task, since an AsyncTask instance executes only once.
        new NotificationHasReadRefreshTask(activity).execute();
    }
}
