/*
 * Success callback for UserInfoActivity that takes no result and does nothing when called.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class UserInfoVoidCallback implements ModuleCallback.VoidCallback {
    final UserInfoActivity activity;

    UserInfoVoidCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }
}
