/*
 * On a successful delete-participant request, sets the fragment's chargeLoaded flag and passes the
 * participant id list from the response to the fragment's selection.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

/**
 * 任务动态 — 删除参与人成功回调
 */
class DeleteParticipantSuccessCallback implements ModuleCallback.ResponsibleCallback {
    final ParticipantSelectListener parent;

    DeleteParticipantSuccessCallback(ParticipantSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(TaskInfo.Responsible result) {
        parent.fragment.chargeLoaded = true;
        parent.fragment.setSelectedPersons(result.participant_ids);
    }
}
