/*
 * Runs after a voice code has been requested successfully. It starts the activity's resend
 * countdown and records the same tracking event as the text-code path.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class VoiceCaptchaSuccessCallback implements DataCallback.SuccessCallback {
    final VoiceCaptchaClickListener clickListener;

    VoiceCaptchaSuccessCallback(VoiceCaptchaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // Reaches the activity through the click listener. Unlike the text-code success path, it
        // never sets captchaRequired.
        clickListener.activity.countDownTimer.start();
        // Only a non-null response sets codeSent, but the countdown runs either way.
        if (object != null) {
            clickListener.activity.codeSent = true;
        }

        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.forgotPasswordGetCodeSuccess);
    }
}
