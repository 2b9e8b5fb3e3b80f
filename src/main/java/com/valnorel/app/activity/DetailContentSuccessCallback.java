/*
 * Shows the formatted detail content in contentText, or hides contentCard when nothing came back.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;

class DetailContentSuccessCallback implements ModuleCallback.SocialUserInfoCallback {
    final BidProjectDetailActivity activity;

    DetailContentSuccessCallback(BidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the card, just as
        // the error callback does.
        if (!TextUtils.isEmpty(content)) {
            activity.contentText.setText(Utility.detailContentText(content));
        } else {
            activity.contentCard.setVisibility(View.GONE);
        }
    }
}
