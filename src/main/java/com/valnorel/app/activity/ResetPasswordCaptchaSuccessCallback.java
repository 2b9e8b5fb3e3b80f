package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class ResetPasswordCaptchaSuccessCallback implements ModuleCallback.VoidCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCaptchaSuccessCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Marks a captcha as requested, moves focus to its input and starts the countdown.
        activity.captchaRequested = true;
        activity.captchaInput.requestFocus();
        activity.activationButton.start();
        activity.isAuthCodeSent = true;
        // The send button stays disabled until the countdown's onFinish updates the button states.
        activity.sendCaptchaButton.setEnabled(false);
    }
}
