/*
 * Handles the participant picker of the task-dynamics fragment. On submit it closes the picker and
 * compares each checkbox state with the task's current participant ids, splitting the changes into
 * ids to add and ids to remove. It then sends at most one add request and one delete request
 * through the bulletin module. Each side sets its own fragment flag when it finishes, or at once
 * if it has nothing to send. Cancel hides the picker, and the add-new and remove hooks do nothing.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.task.ParticipatePersonSelectionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 任务动态 — 参与人选择列表回调（含添加/删除参与人）
 */
class ParticipantSelectListener implements ParticipatePersonSelectionListener {
    final TaskDynamicsFragment fragment;

    ParticipantSelectListener(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.addParticipateList.hide();
    }

    @Override
    public void onAddNew() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void onSubmit(Map<String, Boolean> selected) {
        fragment.addParticipateList.hide();
        // 选中但尚未参与的人加入 addIds，取消选中但已参与的人加入 removeIds
        List<Object> addIds = new ArrayList<Object>();
        List<Object> removeIds = new ArrayList<Object>();
        // Example: with participants [5, 9], a checked key whose candidate id is 7 goes to addIds,
        // and an unchecked key whose candidate id is 9 goes to removeIds. A checked 5 or an
        // unchecked 7 changes nothing.
        Iterator<Map.Entry<String, Boolean>> iter = selected.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Boolean> entry = iter.next();
            if (entry.getValue()) {
                boolean alreadySelected = false;
                for (int i = 0; i < fragment.taskInfo.participant_ids.size(); i++) {
                    // Keys are string indices into candidatePersons. The candidate's id is
                    // compared against each current participant id in turn.
                    int idx = Integer.valueOf(entry.getKey());
                    if (fragment.candidatePersons.get(idx).id == fragment.taskInfo.participant_ids.get(i)) {
                        alreadySelected = true;
                        break;
                    }
                }
                if (!alreadySelected) {
                    int idx = Integer.valueOf(entry.getKey());
                    addIds.add(fragment.candidatePersons.get(idx).id);
                }
            } else {
                for (int i = 0; i < fragment.taskInfo.participant_ids.size(); i++) {
                    int idx = Integer.valueOf(entry.getKey());
                    if (fragment.candidatePersons.get(idx).id == fragment.taskInfo.participant_ids.get(i)) {
                        int idx2 = Integer.valueOf(entry.getKey());
                        removeIds.add(fragment.candidatePersons.get(idx2).id);
                        break;
                    }
                }
            }
        }
        // With no additions, no add request is made and participantLoaded is set right away.
        // Otherwise the add callbacks set it.
        if (addIds.size() != 0) {
            BusinessManager.getInstance().bulletinModule().addParticipate(
                    fragment.dynamicsType, fragment.taskInfo.id, addIds,
                    new AddParticipantSuccessCallback(this),
                    new AddParticipantErrorCallback(this));
        } else {
            fragment.participantLoaded = true;
        }
        // In the same way, with no removals, chargeLoaded is set directly instead of waiting for
        // the delete callbacks.
        if (removeIds.size() != 0) {
            BusinessManager.getInstance().bulletinModule().deleteParticipate(
                    fragment.dynamicsType, fragment.taskInfo.id, removeIds,
                    new DeleteParticipantSuccessCallback(this),
                    new DeleteParticipantErrorCallback(this));
        } else {
            fragment.chargeLoaded = true;
        }
    }
}
