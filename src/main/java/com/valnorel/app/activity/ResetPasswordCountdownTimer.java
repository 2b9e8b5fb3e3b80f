package com.valnorel.app.activity;

import android.os.CountDownTimer;

import com.valnorel.app.R;

/**
 * Countdown for the reset-password send button.
 */
class ResetPasswordCountdownTimer extends CountDownTimer {
    /**
     * activity is not set by the constructor, so it must be assigned before the timer ticks.
     */
    ResetPasswordActivity activity;

    @Override
    public void onFinish() {
        activity.countingDown = false;
        activity.captchaButton.setText(activity.getString(R.string.register_captcha_btn));
        // Button states are recomputed only after countingDown is cleared.
        activity.updateButtonStates();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.captchaButton.setText(String.format(activity.getString(R.string.resend_sms_count_down), millisUntilFinished / 1000));
    }

    protected ResetPasswordCountdownTimer() {
        super(0, 0);
    }
}
