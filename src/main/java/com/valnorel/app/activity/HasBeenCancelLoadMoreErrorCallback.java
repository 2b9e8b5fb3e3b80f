/*
 * When loading a further page fails, puts the list view into its load-failed state. The page
 * counter is not advanced.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class HasBeenCancelLoadMoreErrorCallback implements ModuleCallback.ErrorCallback {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadMoreErrorCallback(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.listView.setOnloadFailed();
    }
}
