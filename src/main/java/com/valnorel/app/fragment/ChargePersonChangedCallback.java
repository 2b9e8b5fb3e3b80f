/*
 * After the responsible person is changed, sets a new state on the shared page helper and has it
 * refresh the responsible-project detail page. This happens before the fragment's own picker and
 * records are updated.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

import org.json.JSONArray;

/**
 * 任务动态 — 负责人变更成功回调
 */
class ChargePersonChangedCallback implements ModuleCallback.TaskDynamicsListCallback {
    final ChargePersonPickListener parent;

    ChargePersonChangedCallback(ChargePersonPickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONArray result) {
        GlobalStore.getPageHelper().setPageState(7);
        GlobalStore.getPageHelper().refreshPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL);
        // The picker closes and the records are read again.
        parent.fragment.changeChargeList.hide();
        parent.fragment.loadRecords();
    }
}
