/*
 * Error callback for task-dynamics loads that does nothing. The error code is not read and no
 * fragment state changes.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 加载失败回调
 */
class ResponsibleErrorCallback implements ModuleCallback.ErrorCallback {
    final TaskDynamicsFragment fragment;

    ResponsibleErrorCallback(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
    }
}
