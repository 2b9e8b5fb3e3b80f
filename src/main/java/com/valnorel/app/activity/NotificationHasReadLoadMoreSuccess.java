/*
 * Applies a further page of read notifications. It advances page and ends the list's loading
 * state, then replaces the activity's list with the received one and passes it to the adapter.
 * Finally it shows the list or the empty layout.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.NotificationInfo;

import java.util.List;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after load more notifications successfully
 */
class NotificationHasReadLoadMoreSuccess implements ModuleCallback.NotificationListCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadLoadMoreSuccess(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<NotificationInfo.Notice> infos) {
        activity.page++;
        activity.listView.finishLoad();
        // The received list replaces the current one rather than being appended to it.
        activity.notices = infos;
        activity.adapter.setNotices(activity.notices);

        if (null != activity.notices && activity.notices.size() > 0) {
            activity.emptyLayout.setVisibility(View.INVISIBLE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.INVISIBLE);
        }
    }
}
