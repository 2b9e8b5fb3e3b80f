/*
 * Handles a successful code request on the register screen. It starts the activity's countdown
 * timer, sets codeSent and unusedFlag when a response object is present, and records a tracking
 * event.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class RegisterSuccessCallback implements DataCallback.SuccessCallback {
    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject param) {
        // The countdown starts even when param is null.
        activity.countDownTimer.start();
        if (param != null) {
            activity.codeSent = true;
            activity.unusedFlag = true;
        }
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.registerGetCodeSuccess);
    }
}
