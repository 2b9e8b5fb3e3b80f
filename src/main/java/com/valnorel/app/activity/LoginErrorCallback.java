/*
 * On a failed login, closes the processing indicator and records the first-login-page fail event;
 * every error code is handled the same way, and the code itself is not read.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.ModuleCallback;

class LoginErrorCallback implements ModuleCallback.ErrorCallback {

    final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        GlobalStore.getMessageHelper().dismissProcessing();
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.logicFirstLoginPageLoginFail);
    }
}
