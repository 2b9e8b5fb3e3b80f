/*
 * Runs after a verification code for password reset has been requested successfully. It starts the
 * resend countdown, updates the activity's flags and records a tracking event.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class ForgetPasswordCaptchaSuccessCallback implements DataCallback.SuccessCallback {
    final ForgetPasswordTemporaryActivity activity;

    ForgetPasswordCaptchaSuccessCallback(ForgetPasswordTemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // The countdown starts even when the response is null. Only a non-null response sets
        // captchaRequired and codeSent.
        activity.countDownTimer.start();
        if (object != null) {
            activity.captchaRequired = true;
            activity.codeSent = true;
        }

        // The tracking event is recorded whether or not a response object came back.
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.forgotPasswordGetCodeSuccess);
    }
}
