/*
 * Stores the loaded responsible-person list on the task-dynamics fragment, then asks the fragment
 * to rebuild its candidate persons. The assignment comes first, so the rebuild runs only once the
 * new list is in place.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

/**
 * 任务动态 — 任务负责人列表加载成功回调
 */
class ChargePersonListLoadedCallback implements ModuleCallback.ChargePersonListCallback {
    final TaskDynamicsFragment fragment;

    ChargePersonListLoadedCallback(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<ChargePerson> persons) {
        fragment.chargePersons = persons;
        fragment.buildCandidatePersons();
    }
}
