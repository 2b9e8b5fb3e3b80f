/*
 * When the detail request fails, hides the activity's info card whatever the error code, so a
 * failed load shows no card at all.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class InvalidDetailErrorCallback implements ModuleCallback.ErrorCallback {

    final InvalidProjectDetailActivity activity;

    InvalidDetailErrorCallback(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.infoCard.setVisibility(View.GONE);
    }
}
