/*
 * When the new-contact request fails, hides the loading view for any error code; the page is not
 * closed.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class NewContactErrorCallback implements ModuleCallback.ErrorCallback {

    final NewContactActivity activity;

    NewContactErrorCallback(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
