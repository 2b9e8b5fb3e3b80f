package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

import java.util.HashMap;
import java.util.Map;

/**
 * OK button of the trial-login prompt for error 1001: opens the register page with the typed
 * account as its phone.
 */
class LoginTemporaryPromptListener implements View.OnClickListener {

    final LoginTemporaryErrorCallback callback;

    LoginTemporaryPromptListener(LoginTemporaryErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", callback.userId);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_REGISTER, params);
    }
}
