/*
 * When the task-count request succeeds, marks that count as finished, then asks the adapter to
 * redraw, which happens only if the contact count is finished too.
 */
package com.valnorel.app.leftmenu;

import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class TaskCountSuccessCallback implements VoidCallback {
    final LeftMenuAdapter adapter;

    TaskCountSuccessCallback(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.taskCountLoaded = true;
        adapter.notifyIfCountsLoaded();
    }
}
