/*
 * Applies a refreshed notice list to NoticeFragment. It advances page, stops the spinner, replaces
 * the notices, builds or updates the NoticeAdapter, then shows either the list or the empty
 * layout.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.ModuleCallback.NotificationListCallback;
import com.valnorel.app.business.module.NotificationInfo.Notice;
import com.valnorel.app.adapter.NoticeAdapter;

import java.util.List;

class NoticeRefreshCallback implements NotificationListCallback {

    final NoticeFragment fragment;

    NoticeRefreshCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Notice> notices) {
        fragment.page++;
        fragment.refreshLayout.setRefreshing(false);
        fragment.notices.clear();

        fragment.notices = notices;
        // The first successful refresh creates the adapter and attaches it to the list; later
        // refreshes pass the new list to setNotices instead.
        if (fragment.noticeAdapter == null) {
            fragment.noticeAdapter = new NoticeAdapter(fragment.getActivity(), fragment.notices);
            fragment.listView.setAdapter(fragment.noticeAdapter);
        } else {
            fragment.noticeAdapter.setNotices(fragment.notices);
        }

        // A null or zero-size list hides the list view behind the empty layout. For example, 0
        // notices shows the empty layout, while 3 notices shows the list.
        if (fragment.notices == null || fragment.notices.size() <= 0) {
            fragment.emptyLayout.setVisibility(ViewGroup.VISIBLE);
            fragment.listView.setVisibility(ViewGroup.INVISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(ViewGroup.INVISIBLE);
            fragment.listView.setVisibility(ViewGroup.VISIBLE);
        }
    }
}
