/*
 * When a request for a verification code fails, marks the password-reset screen as requiring a
 * captcha, whatever the error code is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ForgetPasswordCaptchaErrorCallback implements ModuleCallback.ErrorCallback {
    final ForgetPasswordTemporaryActivity activity;

    ForgetPasswordCaptchaErrorCallback(ForgetPasswordTemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.captchaRequired = true;
    }
}
