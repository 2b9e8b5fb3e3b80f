/*
 * On a failed refresh this only stops the pull-to-refresh spinner, whatever the code. The list,
 * the page counter and the visibility of the other views stay as they were.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after refresh notifications failed.
 */
class NotificationHasReadRefreshError implements ModuleCallback.ErrorCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadRefreshError(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.refreshLayout.setRefreshing(false);
    }
}
