/*
 * Applies refreshed read notifications. It advances page, stops the spinner, and replaces the list
 * before giving it to the adapter. It then lets the list load more again and shows the list or the
 * empty layout.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.NotificationInfo;

import java.util.List;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after refresh notifications successfully
 */
class NotificationHasReadRefreshSuccess implements ModuleCallback.NotificationListCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadRefreshSuccess(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<NotificationInfo.Notice> infos) {
        // page is incremented here as in the other success callbacks, not reset.
        activity.page++;
        activity.refreshLayout.setRefreshing(false);
        activity.notices = infos;
        activity.adapter.setNotices(activity.notices);
        // setCanLoad(true) turns load-more back on for the refreshed list.
        activity.listView.setCanLoad(true);

        if (null != activity.notices && activity.notices.size() > 0) {
            activity.emptyLayout.setVisibility(View.INVISIBLE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.INVISIBLE);
        }
    }
}
