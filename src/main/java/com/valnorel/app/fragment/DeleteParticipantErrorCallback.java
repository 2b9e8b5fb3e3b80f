/*
 * On a failed delete-participant request, sets the fragment's chargeLoaded flag, the same flag the
 * delete success path sets.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 删除参与人失败回调
 */
class DeleteParticipantErrorCallback implements ModuleCallback.ErrorCallback {
    final ParticipantSelectListener parent;

    DeleteParticipantErrorCallback(ParticipantSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int errorCode) {
        parent.fragment.chargeLoaded = true;
    }
}
