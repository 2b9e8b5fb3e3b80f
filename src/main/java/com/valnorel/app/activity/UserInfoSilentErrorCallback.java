/*
 * Ignores every error code passed to onError, so a failed UserInfoActivity request changes nothing
 * visible.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class UserInfoSilentErrorCallback implements ModuleCallback.ErrorCallback {
    final UserInfoActivity activity;

    UserInfoSilentErrorCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
