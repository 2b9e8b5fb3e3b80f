/*
 * Passes a loaded dynamics array to the fragment's bottom list. The update is skipped when the
 * result is null or the bottom list is null.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

import org.json.JSONArray;

/**
 * 任务动态 — 动态列表数据加载成功回调
 */
class TaskDynamicsCheckedDataCallback implements ModuleCallback.TaskDynamicsListCallback {
    final TaskDynamicsFragment fragment;

    TaskDynamicsCheckedDataCallback(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray result) {
        if (result == null) return;
        if (fragment.bottomList != null) {
            fragment.bottomList.setData(result);
        }
    }
}
