/*
 * Runnable that reads the avatar container's width, logs it, and passes it to the single view's
 * avatar layout.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.baseFunction.AppLog;

class ProtrailLayoutWidthTask implements Runnable {
    final TaskDynamicsChargeSingleView view;

    ProtrailLayoutWidthTask(TaskDynamicsChargeSingleView chargeSingleView) {
        view = chargeSingleView;
    }

    @Override
    public void run() {
        AppLog.logDebug("kk", "========mProtrailLayout========>" + view.avatarsContainer.getWidth());
        // The width is read when the task runs, and a view that has not yet been laid out reports
        // 0.
        view.layoutAvatars(view.avatarsContainer.getWidth());
    }
}
