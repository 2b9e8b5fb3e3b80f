/*
 * Passes a loaded dynamics array straight to the fragment's bottom list. The bottom list must
 * already exist when this runs.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

import org.json.JSONArray;

/**
 * 任务动态 — 动态列表数据加载成功回调
 */
class TaskDynamicsDataCallback implements ModuleCallback.TaskDynamicsListCallback {
    final TaskDynamicsFragment fragment;

    TaskDynamicsDataCallback(TaskDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray result) {
        fragment.bottomList.setData(result);
    }
}
