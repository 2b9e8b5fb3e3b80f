/*
 * Fills the ProjectTarckFragment label with text that Utility.detailContentText derives from the
 * returned content, or hides the whole card when no content came back.
 */
package com.valnorel.app.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;

class ProjectTrackSocialCallback implements ModuleCallback.SocialUserInfoCallback {

    final ProjectTarckFragment fragment;
    ProjectTrackSocialCallback(ProjectTarckFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(String content) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one hides
        // the card.
        if (!TextUtils.isEmpty(content)) {
            fragment.label.setText(Utility.detailContentText(content));
        }
        else {
            fragment.card.setVisibility(View.GONE);
        }
    }

}
