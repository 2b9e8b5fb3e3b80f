/*
 * On click, asks the util module to send a voice captcha to the number in the phone field, with 2
 * as the second argument.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.BusinessManager;

class ResetPasswordVoiceClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordVoiceClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The phone number is read at click time, so it matches the field's latest text.
        BusinessManager.getInstance().utilModule().sendVoiceCaptcha(
                activity.phoneInput.getText().toString(),
                2,
                new ResetPasswordVoiceSuccessCallback(this),
                null);
    }
}
