package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after load more notifications failed.
 */
class NotificationHasReadLoadMoreError implements ModuleCallback.ErrorCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadLoadMoreError(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    /**
     * Only code 200000 ends paging. Any other code shows the load-failed state instead.
     */
    @Override
    public void onError(int code) {
        // 200000 means there are no more results
        if (code == 200000) {
            activity.listView.setNoMoreResult();
        } else {
            activity.listView.setOnloadFailed();
        }
    }
}
