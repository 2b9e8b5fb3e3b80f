/*
 * On success, pulls the read notifications from the push module and passes them to the
 * notification activity's fragment; nothing happens while noticeFragment is null.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationActivity}: shows the read
 * notifications once they are available.
 */
class NotificationReadCallback implements ModuleCallback.VoidCallback {

    final NotificationActivity activity;

    NotificationReadCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Unlike the mark-all success callback, this does not call refreshNotices.
        if (null != activity.noticeFragment)
            activity.noticeFragment.updateNotices(BusinessManager.getInstance().pushModule()
                    .readNotifications());
    }
}
