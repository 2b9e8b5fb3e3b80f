/*
 * Applies a notice list for NoticeFragment. It stops the spinner, stores the list, passes it to
 * updateNotices and advances page, then chooses between the list and the empty layout.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.ModuleCallback.NotificationListCallback;
import com.valnorel.app.business.module.NotificationInfo.Notice;

import java.util.List;

class NoticeUpdateCallback implements NotificationListCallback {

    final NoticeFragment fragment;

    NoticeUpdateCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Notice> notices) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.notices = notices;
        // updateNotices receives the field that was just assigned, so it sees the same list as the
        // visibility check below.
        fragment.updateNotices(fragment.notices);
        fragment.page++;

        // A non-null list with at least one notice shows the list; a null or empty list shows the
        // empty layout instead.
        if (fragment.notices != null && fragment.notices.size() > 0) {
            fragment.emptyLayout.setVisibility(ViewGroup.INVISIBLE);
            fragment.listView.setVisibility(ViewGroup.VISIBLE);
        } else {
            fragment.listView.setVisibility(ViewGroup.INVISIBLE);
            fragment.emptyLayout.setVisibility(ViewGroup.VISIBLE);
        }
    }
}
