/*
 * Hides the ProjectInfomationFragment bottom popup when a request fails; the error code is not
 * checked and no other state changes.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ProjectErrorCallback implements ModuleCallback.ErrorCallback {

    final ProjectInfomationFragment fragment;

    ProjectErrorCallback(ProjectInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.bottomPopup.hide();
    }
}
