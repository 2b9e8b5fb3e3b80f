/*
 * On a failed add-participant request, marks the fragment's participant step as done, just as the
 * success path does, so the flag gets set either way.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 添加参与人失败回调
 */
class AddParticipantErrorCallback implements ModuleCallback.ErrorCallback {
    final ParticipantSelectListener parent;

    AddParticipantErrorCallback(ParticipantSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int errorCode) {
        parent.fragment.participantLoaded = true;
    }
}
