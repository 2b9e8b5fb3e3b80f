/*
 * Runs the countdown for the reset-password captcha button. Each tick writes the remaining whole
 * seconds into the button label. On finish it clears countingDown, restores the label and asks the
 * activity to recompute its button states.
 */
package com.valnorel.app.activity;

import android.os.CountDownTimer;

import com.valnorel.app.R;

class ResetPasswordCountdownTimer extends CountDownTimer {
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
        // Only the label changes on each tick; the button is enabled again only through
        // updateButtonStates when the timer finishes.
        activity.captchaButton.setText(String.format(activity.getString(R.string.resend_sms_count_down), millisUntilFinished / 1000));
    }

    protected ResetPasswordCountdownTimer(ResetPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
