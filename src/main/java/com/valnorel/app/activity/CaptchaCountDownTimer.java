/*
 * Counts down the wait before another verification code can be requested on the password-reset
 * screen. Each tick disables the activity's send button and shows the seconds left. When the timer
 * finishes it clears codeSent, re-enables the button and restores its label.
 */
package com.valnorel.app.activity;

import android.os.CountDownTimer;

import com.valnorel.app.R;

class CaptchaCountDownTimer extends CountDownTimer {
    final ForgetPasswordTemporaryActivity activity;

    public CaptchaCountDownTimer(ForgetPasswordTemporaryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.codeSent = false;
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(activity.getString(R.string.login_captcha_send));
    }

    @Override
    public void onTick(long l) {
        activity.sendCodeButton.setEnabled(false);
        // l is the number of milliseconds left, and integer division floors it to whole seconds:
        // 4500 ms shows 4, and anything under 1000 ms shows 0.
        activity.sendCodeButton.setText(String.format(
                activity.getString(R.string.forget_captcha_send_sometime), (l / 1000)));
    }
}
