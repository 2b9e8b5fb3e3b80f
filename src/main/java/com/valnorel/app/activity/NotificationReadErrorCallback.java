/*
 * Error callback for the notification activity whose onError does nothing, so a failed read
 * request leaves the screen as it is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationActivity}: errors are ignored.
 */
class NotificationReadErrorCallback implements ModuleCallback.ErrorCallback {

    final NotificationActivity activity;

    NotificationReadErrorCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
    }


}
