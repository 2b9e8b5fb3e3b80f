/*
 * A success callback with an empty body; it keeps the reset-password activity reference but never
 * reads it.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordEmptySuccessCallback implements ModuleCallback.VoidCallback {
    final ResetPasswordActivity activity;

    ResetPasswordEmptySuccessCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // nothing to do here
    }
}
