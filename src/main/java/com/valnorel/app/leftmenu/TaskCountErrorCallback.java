/*
 * When the task-count request fails, marks that count as finished without redrawing, so a later
 * contact-count success can still redraw.
 */
package com.valnorel.app.leftmenu;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class TaskCountErrorCallback implements ErrorCallback {
    final LeftMenuAdapter adapter;

    TaskCountErrorCallback(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int errorCode) {
        adapter.taskCountLoaded = true;
    }
}
