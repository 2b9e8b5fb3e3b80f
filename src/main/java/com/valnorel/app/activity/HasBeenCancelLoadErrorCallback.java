/*
 * When the first load of the cancelled list fails, hides the loading view so it does not stay on
 * screen. The error code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class HasBeenCancelLoadErrorCallback implements ModuleCallback.ErrorCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadErrorCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
