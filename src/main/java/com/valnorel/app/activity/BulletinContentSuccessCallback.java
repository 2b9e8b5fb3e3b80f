/*
 * Formats the received content with Utility.detailContentText and shows it in contentView.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;

class BulletinContentSuccessCallback implements ModuleCallback.SocialUserInfoCallback {
    final BulletinDetailActivity activity;

    BulletinContentSuccessCallback(BulletinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // The content is shown only when the activity already holds a bulletin; otherwise the
        // result is dropped.
        if (activity.bulletin != null) {
            activity.contentView.setText(Utility.detailContentText(content));
        }
    }
}
