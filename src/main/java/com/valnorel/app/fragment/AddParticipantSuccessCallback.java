/*
 * On a successful add-participant request, marks the fragment's participant step as done and hands
 * the participant id list returned in the response to the fragment's selection.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

/**
 * 任务动态 — 添加参与人成功回调
 */
class AddParticipantSuccessCallback implements ModuleCallback.ResponsibleCallback {
    final ParticipantSelectListener parent;

    AddParticipantSuccessCallback(ParticipantSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(TaskInfo.Responsible result) {
        parent.fragment.participantLoaded = true;
        parent.fragment.setSelectedPersons(result.participant_ids);
    }
}
