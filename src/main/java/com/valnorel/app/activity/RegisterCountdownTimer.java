/*
 * Drives the resend-code button on the register screen. While counting down, the button is
 * disabled and shows the remaining seconds. When the timer ends, the button is re-enabled with its
 * original label and unusedFlag is cleared.
 */
package com.valnorel.app.activity;

import android.os.CountDownTimer;

import com.valnorel.app.R;

class RegisterCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.unusedFlag = false;
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(activity.getString(R.string.register_captcha_btn));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setEnabled(false);
        // Integer division drops the fraction, so 59999 ms shows as 59.
        activity.sendCodeButton.setText(String.format(activity.getString(R.string.resend_sms_count_down), millisUntilFinished / 1000));
    }
}
