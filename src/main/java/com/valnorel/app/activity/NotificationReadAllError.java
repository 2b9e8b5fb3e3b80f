package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationTitleBarListener#onSecond()}
 *
 * errors while marking all items as read are ignored.
 */
class NotificationReadAllError implements ModuleCallback.ErrorCallback {

    final NotificationTitleBarListener parent;

    NotificationReadAllError(NotificationTitleBarListener parent) {
        this.parent = parent;
    }

    /**
     * The error code is ignored. Nothing is reset here, including the loading view.
     */
    @Override
    public void onError(int code) {
    }
}
