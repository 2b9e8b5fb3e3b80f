/*
 * When changing the task's responsible person fails, returns the picker to its primary panel and
 * then hides it, so the picker is reset before it closes.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 负责人变更失败回调
 */
class ChargePersonChangeErrorCallback implements ModuleCallback.ErrorCallback {
    final ChargePersonPickListener parent;

    ChargePersonChangeErrorCallback(ChargePersonPickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int errorCode) {
        parent.fragment.changeChargeList.showPrimaryPanel();
        parent.fragment.changeChargeList.hide();
    }
}
