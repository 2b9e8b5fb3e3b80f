/*
 * When pull-to-refresh fails, stops the refresh spinner. The list, the page counter and the
 * load-more state stay as they were.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class HasBeenCancelRefreshErrorCallback implements ModuleCallback.ErrorCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelRefreshErrorCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.refreshLayout.setRefreshing(false);
    }
}
