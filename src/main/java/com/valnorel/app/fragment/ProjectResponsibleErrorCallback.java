/*
 * Receives failures of the responsible-record load for a ProjectInfomationFragment and ignores
 * them, so the contact view is not touched.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ProjectResponsibleErrorCallback implements ModuleCallback.ErrorCallback {

    final ProjectInfomationFragment fragment;
    ProjectResponsibleErrorCallback(ProjectInfomationFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(int errorCode) {
    }

}
