/*
 * Handles a failed first load of the read-notifications list by hiding the loading view and the
 * refresh layout and showing the empty layout, whatever the error code.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.NotificationHasReadActivity}
 *
 * after initial fetch notifications from server with error
 */
class NotificationHasReadListError implements ModuleCallback.ErrorCallback {

    final NotificationHasReadActivity activity;

    NotificationHasReadListError(NotificationHasReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        // INVISIBLE keeps the hidden views' layout space, unlike GONE.
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.refreshLayout.setVisibility(View.INVISIBLE);
    }
}
