/*
 * When a changed responsible entry is reported, replaces the fragment's task info with it first.
 * The records are reloaded afterwards, so the reload sees the new data.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ResponsibleListener;
import com.valnorel.app.business.module.TaskInfo;

/**
 * 任务动态 — 任务负责人选择回调
 */
class TaskResponsibleSelectCallback implements ResponsibleListener {
    final TaskDynamicsFragment parent;

    TaskResponsibleSelectCallback(TaskDynamicsFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponsibleChanged(TaskInfo.Responsible responsible) {
        parent.taskInfo = responsible;
        parent.loadRecords();
    }
}
