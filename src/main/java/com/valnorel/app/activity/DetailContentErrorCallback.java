/*
 * When the detail content request fails with any error code, hides the whole content card so no
 * empty section is left on the page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class DetailContentErrorCallback implements ModuleCallback.ErrorCallback {
    final BidProjectDetailActivity activity;

    DetailContentErrorCallback(BidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.contentCard.setVisibility(View.GONE);
    }
}
