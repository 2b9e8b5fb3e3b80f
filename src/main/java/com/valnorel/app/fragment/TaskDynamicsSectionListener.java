/*
 * Opens the task-dynamics person lists on section clicks, gated by the fragment's fromType. For
 * fromType 0, 2 or 3, the primary click opens the responsible-person picker and the secondary
 * click opens the participant picker. For fromType 1, only the secondary click acts, showing the
 * noSelectList with the charge persons and current participants. Any other value does nothing.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.R;
import com.valnorel.app.module.task.ChargeActionListener;

/**
 * 任务动态 — 负责人/参与人列表展开回调
 */
class TaskDynamicsSectionListener implements ChargeActionListener {
    final TaskDynamicsFragment fragment;

    TaskDynamicsSectionListener(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
        if (fragment.fromType == 0 || fragment.fromType == 2 || fragment.fromType == 3) {
            fragment.changeChargeList.show();
            fragment.changeChargeList.setData(fragment.getString(R.string.input_key_change_charge),
                    fragment.chargePersons, fragment.taskInfo.assignee_id);
            fragment.changeChargeList.setTextClick(fragment.personListListener);
        }
    }

    @Override
    public void onSecondaryClick() {
        if (fragment.fromType == 0 || fragment.fromType == 2 || fragment.fromType == 3) {
            fragment.addParticipateList.show();
            // Candidate persons are rebuilt before setData, so the picker receives a freshly built
            // list.
            fragment.buildCandidatePersons();
            fragment.addParticipateList.setData(fragment.getString(R.string.invite_task_participate),
                    fragment.candidatePersons, fragment.taskInfo.participant_ids);
            fragment.addParticipateList.setTextClick(fragment.addTaskListener);
        } else if (fragment.fromType == 1) {
            fragment.noSelectList.show();
            fragment.noSelectList.setData(fragment.chargePersons, fragment.taskInfo.participant_ids);
        }
    }
}
