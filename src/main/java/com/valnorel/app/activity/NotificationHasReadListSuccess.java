/*
 * Applies the first page of read notifications to the activity. It advances the page counter and
 * hides the loading view, then swaps in the new list. It creates the NoticeAdapter on first use or
 * hands the list to the existing one, and finally chooses between the list and the empty layout.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.adapter.NoticeAdapter;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.NotificationInfo;

import java.util.List;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after initial fetch notifications from server
 */
class NotificationHasReadListSuccess implements ModuleCallback.NotificationListCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadListSuccess(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<NotificationInfo.Notice> infos) {
        // page counts successful loads; the refresh and load-more success callbacks advance it as
        // well.
        activity.page++;
        activity.loadingView.setVisibility(View.INVISIBLE);

        // The old list is emptied before the field is pointed at the new one, so any other holder
        // of the old list sees it empty.
        activity.notices.clear();
        activity.notices = infos;

        // The adapter is built and attached only once; later results reuse it through setNotices.
        if (null == activity.adapter) {
            activity.adapter = new NoticeAdapter(activity,
                    activity.notices);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setNotices(activity.notices);
        }
        // A null or empty result shows the empty layout in place of the list.
        if (null != activity.notices && activity.notices.size() > 0) {
            activity.emptyLayout.setVisibility(View.INVISIBLE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.INVISIBLE);
        }
    }
}
