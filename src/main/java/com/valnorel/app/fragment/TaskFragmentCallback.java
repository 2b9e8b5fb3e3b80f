/*
 * Relays an action's outcome to the task fragment. A positive answer refreshes the current tab,
 * and a negative one reloads it.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActionCallback;

/**
 * 任务 — 操作结果回调
 */
class TaskFragmentCallback implements ExhibitionActionCallback {
    final TaskFragment fragment;

    TaskFragmentCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.refreshCurrentTab();
    }

    @Override
    public void onNegative() {
        fragment.loadCurrentTab();
    }
}
