/*
 * Handles a load-more reply for NoticeFragment and stores the notices. If the push module still
 * reports more to load, it then advances page, ends the footer load and gives the list to the
 * adapter.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback.NotificationListCallback;
import com.valnorel.app.business.module.NotificationInfo.Notice;

import java.util.List;

class NoticeLoadCallback implements NotificationListCallback {

    final NoticeFragment fragment;

    NoticeLoadCallback(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Notice> notices) {
        fragment.notices = notices;
        // When nothing more can load, the list is stored but not passed to the adapter, page stays
        // where it was, and the footer shows no more results.
        if (BusinessManager.getInstance().pushModule().canLoadNotice()) {
            fragment.page++;
            fragment.listView.finishLoad();
            fragment.noticeAdapter.setNotices(fragment.notices);
        } else {
            fragment.listView.setNoMoreResult();
        }
    }
}
