/*
 * When a bulletin request fails, hides the loading view and, for error code 403 only, shows the
 * second no-permission view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class BulletinInfoErrorCallback implements ModuleCallback.ErrorCallback {
    final BidProjectDetailActivity activity;

    BulletinInfoErrorCallback(BidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.loadingView.setVisibility(View.GONE);
        // Any other code only hides the loading view, and no message is shown.
        if (errorCode == 403) {
            activity.noPermissionView2.setVisibility(View.VISIBLE);
        }
    }
}
