/*
 * Error callback for UserInfoActivity that does nothing for any error code, leaving the screen as
 * it was.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class UserInfoEmptyErrorCallback implements ModuleCallback.ErrorCallback {
    final UserInfoActivity activity;

    UserInfoEmptyErrorCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
