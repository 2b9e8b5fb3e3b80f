/*
 * Error callback for the password-reset request. It ignores every error code and leaves the screen
 * as it is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ForgetPasswordErrorCallback implements ModuleCallback.ErrorCallback {
    final ForgetPasswordTemporaryActivity activity;

    ForgetPasswordErrorCallback(ForgetPasswordTemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
    }
}
