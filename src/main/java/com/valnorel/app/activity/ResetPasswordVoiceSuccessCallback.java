/*
 * After the voice captcha is sent, starts the countdown, sets countingDown and disables the
 * captcha button. Unlike the text-captcha path, it neither sets captchaSent nor moves focus.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordVoiceSuccessCallback implements ModuleCallback.VoidCallback {
    final ResetPasswordVoiceClickListener parent;

    ResetPasswordVoiceSuccessCallback(ResetPasswordVoiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        parent.activity.resetHandler.start();
        parent.activity.countingDown = true;
        parent.activity.captchaButton.setEnabled(false);
    }
}
