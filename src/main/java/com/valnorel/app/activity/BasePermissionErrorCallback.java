/*
 * Error callback for BaseActivity whose onError ignores every error code, so nothing changes on
 * failure.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class BasePermissionErrorCallback implements ModuleCallback.ErrorCallback {
    final BaseActivity activity;

    BasePermissionErrorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
