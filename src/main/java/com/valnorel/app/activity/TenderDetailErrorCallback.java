/*
 * When the detail load fails, hides the loading view. Only code 403 shows the no-permission view;
 * any other code leaves the page unfilled with no message.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class TenderDetailErrorCallback implements ModuleCallback.ErrorCallback {

    final TenderProjectDetailActivity tenderProjectDetailActivity;

    TenderDetailErrorCallback(TenderProjectDetailActivity activity) {
        this.tenderProjectDetailActivity = activity;
    }

    @Override
    public void onError(int code) {
        tenderProjectDetailActivity.loadingView.setVisibility(View.GONE);
        if (code == 403) {
            tenderProjectDetailActivity.noPermissionView9.setVisibility(View.VISIBLE);
        }
    }
}
