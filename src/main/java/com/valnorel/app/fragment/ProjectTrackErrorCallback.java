/*
 * Receives bulletin load failures for a ProjectTarckFragment and ignores them, leaving the top and
 * status views unchanged.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ProjectTrackErrorCallback implements ModuleCallback.ErrorCallback {

    final ProjectTarckFragment fragment;
    ProjectTrackErrorCallback(ProjectTarckFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onError(int errorCode) {
    }
}
