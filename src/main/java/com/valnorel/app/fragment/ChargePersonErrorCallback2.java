/*
 * Error callback for task-dynamics loads. It ignores the error code and leaves the fragment
 * untouched.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 加载失败回调
 */
class ChargePersonErrorCallback2 implements ModuleCallback.ErrorCallback {
    final TaskDynamicsFragment fragment;

    ChargePersonErrorCallback2(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
    }
}
