/*
 * On click, requests a voice captcha with purpose "signup" through the user module.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.BusinessManager;

class RegisterVoiceCaptchaClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    /**
     * Fixed when the listener is built, so later edits to the phone field are not seen by this
     * listener.
     */
    final String phone;

    RegisterVoiceCaptchaClickListener(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        BusinessManager.getInstance().userModule().send_captcha(phone, "voice",
                "signup",
                new RegisterVoiceCaptchaSuccessCallback(this),
                null);
    }
}
