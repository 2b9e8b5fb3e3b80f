/*
 * When the view is clicked, requests a voice verification code for password reset, using the phone
 * number fixed at construction.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.BusinessManager;

class VoiceCaptchaClickListener implements View.OnClickListener {
    final ForgetPasswordTemporaryActivity activity;
    final String phoneNumber;

    VoiceCaptchaClickListener(ForgetPasswordTemporaryActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // Null is passed as the last argument, so only the success path has a handler here. Each
        // click sends a new request.
        BusinessManager.getInstance().userModule().send_captcha(phoneNumber, "voice",
                "reset", new VoiceCaptchaSuccessCallback(this), null);
    }
}
