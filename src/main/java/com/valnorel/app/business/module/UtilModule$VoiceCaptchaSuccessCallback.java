/*
 * Turns a successful voice captcha response into a no-argument success notice. The JSON body is
 * ignored entirely, and nothing happens when the caller gave no callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class UtilModule$VoiceCaptchaSuccessCallback implements DataCallback.SuccessCallback {
    final UtilModule module;
    final ModuleCallback.VoidCallback voidCallback;

    UtilModule$VoiceCaptchaSuccessCallback(UtilModule utilmodule, ModuleCallback.VoidCallback voidcallback) {
        this.module = utilmodule;
        this.voidCallback = voidcallback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (this.voidCallback != null) {
            this.voidCallback.onSuccess();
        }
    }
}
