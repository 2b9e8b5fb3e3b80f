/*
 * On any registration request error, sets the activity's codeSent flag to true; the error code
 * itself is never examined.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class RegisterErrorCallback implements ModuleCallback.ErrorCallback {
    final RegisterActivity activity;

    RegisterErrorCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.codeSent = true;
    }
}
