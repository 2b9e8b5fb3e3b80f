/*
 * Handles a failed load of the responsible detail. The loading view is always hidden, and for
 * codes 403 or 404 the no-permission view replaces the tab pager.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ResponsibleDetailErrorCallback implements ModuleCallback.ErrorCallback {
    final ResponsibleProjectDetailActivity activity;

    ResponsibleDetailErrorCallback(ResponsibleProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.loadingView.setVisibility(View.GONE);
        // Any other code leaves the pager's visibility as it was.
        if (errorCode == 403 || errorCode == 404) {
            activity.noPermissionView8.setVisibility(View.VISIBLE);
            activity.tagViewPager.setVisibility(View.GONE);
        }
    }
}
