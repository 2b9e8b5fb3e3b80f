/*
 * Error callback for the modify-user-info screen that accepts any error code and leaves the screen
 * unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ModifyUserInfoErrorCallback implements ModuleCallback.ErrorCallback {

    final ModifyUserInfoActivity activity;

    ModifyUserInfoErrorCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
