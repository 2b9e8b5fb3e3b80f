/*
 * Turns a failed voice captcha request into the module's error callback. Only the status code is
 * passed on, the error text is dropped, and a null callback makes the failure a no-op.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class UtilModule$VoiceCaptchaFailureCallback implements DataCallback.FailureCallback {
    final UtilModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    UtilModule$VoiceCaptchaFailureCallback(UtilModule utilmodule, ModuleCallback.ErrorCallback errorcallback) {
        this.module = utilmodule;
        this.errorCallback = errorcallback;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(statusCode);
        }
    }
}
