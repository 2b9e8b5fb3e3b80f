/*
 * Passes a received notice list straight to NoticeFragment.updateNotices. Unlike
 * NoticeUpdateCallback, which makes the same call, it does not touch page, the spinner or
 * visibility.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.NotificationListCallback;
import com.valnorel.app.business.module.NotificationInfo.Notice;

import java.util.List;

class NoticeLoadForwardCallback implements NotificationListCallback {

    final NoticeFragment fragment;

    NoticeLoadForwardCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Notice> notices) {
        fragment.updateNotices(notices);
    }
}
