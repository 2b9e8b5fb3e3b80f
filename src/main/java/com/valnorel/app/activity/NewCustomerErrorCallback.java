/*
 * When the new-customer request fails, hides the loading view whatever the error code, and does
 * not close the page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class NewCustomerErrorCallback implements ModuleCallback.ErrorCallback {

    final NewCustomerActivity activity;

    NewCustomerErrorCallback(NewCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.loadingView.setVisibility(View.GONE);
    }
}
