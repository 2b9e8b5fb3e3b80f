/*
 * Fills the invalid-project detail screen's info text from a loaded string, or hides the info card
 * when there is nothing to show.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;

class InvalidDetailTextCallback implements ModuleCallback.SocialUserInfoCallback {

    final InvalidProjectDetailActivity activity;

    InvalidDetailTextCallback(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one hides
        // the card instead of being formatted.
        if (!TextUtils.isEmpty(text)) {
            activity.infoText.setText(Utility.detailContentText(text));
        } else {
            activity.infoCard.setVisibility(View.GONE);
        }
    }
}
