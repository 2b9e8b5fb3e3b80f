/*
 * Shows the registered user count in the footer text, formatted through Utility.detailContentText,
 * when the reply is non-empty. A null or empty reply hides the info card instead, since
 * TextUtils.isEmpty treats both the same and sends them to the hide branch.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;

class TenderSocialInfoCallback implements
        ModuleCallback.SocialUserInfoCallback {

    final TenderProjectDetailActivity tenderProjectDetailActivity;

    TenderSocialInfoCallback(TenderProjectDetailActivity activity) {
        this.tenderProjectDetailActivity = activity;
    }

    @Override
    public void onSuccess(String registeredUserCount) {
        if (!TextUtils.isEmpty(registeredUserCount)) {
            tenderProjectDetailActivity.footerText.setText(Utility.detailContentText(registeredUserCount));
        } else {
            tenderProjectDetailActivity.infoCard.setVisibility(View.GONE);
        }
    }
}
