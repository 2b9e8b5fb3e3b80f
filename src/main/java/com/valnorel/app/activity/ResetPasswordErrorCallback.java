/*
 * An error callback that ignores every error code; the stored reset-password activity is never
 * read.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordErrorCallback implements ModuleCallback.ErrorCallback {
    final ResetPasswordActivity activity;

    ResetPasswordErrorCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        // nothing to do here
    }
}
