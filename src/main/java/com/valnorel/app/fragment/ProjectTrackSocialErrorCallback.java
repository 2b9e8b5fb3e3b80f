/*
 * Hides the ProjectTarckFragment card when the social content request fails, the same outcome as
 * an empty successful response; the error code is ignored.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ProjectTrackSocialErrorCallback implements ModuleCallback.ErrorCallback {

    final ProjectTarckFragment fragment;
    ProjectTrackSocialErrorCallback(ProjectTarckFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.card.setVisibility(View.GONE);
    }
}
