/*
 * When the reset-password captcha is sent, marks it sent, moves focus to the code field, starts
 * the countdown, sets countingDown and disables the captcha button.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordCaptchaSuccessCallback implements ModuleCallback.VoidCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCaptchaSuccessCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.captchaSent = true;
        activity.codeInput.requestFocus();
        activity.resetHandler.start();
        activity.countingDown = true;
        activity.captchaButton.setEnabled(false);
    }
}
