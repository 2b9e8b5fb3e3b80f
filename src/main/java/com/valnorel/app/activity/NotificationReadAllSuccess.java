/*
 * Runs after the push module marks all notifications read. It hides the loading view that the
 * title-bar listener showed, and when the notice fragment exists it gives it the push module's
 * read notifications and refreshes it.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationTitleBarListener#onSecond()}
 *
 * after all items are marked as read
 */
class NotificationReadAllSuccess implements ModuleCallback.VoidCallback {

    final NotificationTitleBarListener parent;

    NotificationReadAllSuccess(NotificationTitleBarListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.activity.loadingView.setVisibility(View.GONE);
        // noticeFragment can be null, in which case only the loading view changes.
        if (null != parent.activity.noticeFragment) {
            parent.activity.noticeFragment.updateNotices(BusinessManager.getInstance()
                    .pushModule().readNotifications());
            parent.activity.noticeFragment.refreshNotices();
        }
    }
}
