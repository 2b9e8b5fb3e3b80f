/*
 * Error callback for the login activity that receives an error code and takes no action for any
 * value.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class LoginNoopErrorCallback implements ModuleCallback.ErrorCallback {

    final LoginActivity activity;

    LoginNoopErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
