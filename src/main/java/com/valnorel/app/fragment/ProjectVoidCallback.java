/*
 * After a successful request, reloads the ProjectInfomationFragment detail through loadDetail and
 * then hides its bottom popup.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ProjectVoidCallback implements ModuleCallback.VoidCallback {

    final ProjectInfomationFragment fragment;

    ProjectVoidCallback(ProjectInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.loadDetail();
        fragment.bottomPopup.hide();
    }
}
