/*
 * Error callback for task-dynamics list loads. It does nothing, so the error code is dropped and
 * the list keeps its content.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * 任务动态 — 加载失败回调
 */
class TaskDynamicsListErrorCallback implements ModuleCallback.ErrorCallback {
    final TaskDynamicsFragment fragment;

    TaskDynamicsListErrorCallback(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
    }
}
