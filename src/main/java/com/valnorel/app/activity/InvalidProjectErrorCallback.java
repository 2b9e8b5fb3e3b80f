/*
 * When loading the invalid-project detail fails, hides the loading view. Code 403 also shows the
 * no-permission view; any other code shows nothing extra.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class InvalidProjectErrorCallback implements ModuleCallback.ErrorCallback {
    final InvalidProjectDetailActivity activity;

    InvalidProjectErrorCallback(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.loadingView.setVisibility(View.GONE);
        if (code == 403) {
            activity.noPermissionView6.setVisibility(View.VISIBLE);
        }
    }
}
