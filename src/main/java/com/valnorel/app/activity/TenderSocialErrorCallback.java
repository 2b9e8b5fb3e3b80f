/*
 * When the request for the registered user count fails, hides the whole info card, the same result
 * as an empty count reply. The code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class TenderSocialErrorCallback implements ModuleCallback.ErrorCallback {

    final TenderProjectDetailActivity tenderProjectDetailActivity;

    TenderSocialErrorCallback(TenderProjectDetailActivity activity) {
        this.tenderProjectDetailActivity = activity;
    }

    @Override
    public void onError(int code) {
        tenderProjectDetailActivity.infoCard.setVisibility(View.GONE);
    }
}
