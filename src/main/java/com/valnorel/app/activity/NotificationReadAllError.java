package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationTitleBarListener#onSecond()}
 *
 * marking all items as read failed: the push module has shown the message; the loading view goes.
 */
class NotificationReadAllError implements ModuleCallback.ErrorCallback {

    final NotificationTitleBarListener parent;

    NotificationReadAllError(NotificationTitleBarListener parent) {
        this.parent = parent;
    }

    /**
     * The error code is ignored.
     */
    @Override
    public void onError(int code) {
        parent.activity.loadingView.setVisibility(View.GONE);
    }
}
