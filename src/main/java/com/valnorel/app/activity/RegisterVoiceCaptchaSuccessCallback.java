/*
 * After a voice captcha request succeeds, starts the register activity's countdown, sets
 * unusedFlag when a response is present, and records the same tracking event used for the text
 * code.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class RegisterVoiceCaptchaSuccessCallback implements DataCallback.SuccessCallback {
    final RegisterVoiceCaptchaClickListener parent;

    RegisterVoiceCaptchaSuccessCallback(RegisterVoiceCaptchaClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject param) {
        parent.activity.countDownTimer.start();
        // Unlike the text-code success path, codeSent is left unchanged here.
        if (param != null) {
            parent.activity.unusedFlag = true;
        }
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.registerGetCodeSuccess);
    }
}
