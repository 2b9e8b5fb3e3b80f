/*
 * When the startup login check fails, marks the check done, clears the stored login and calls
 * isAppInBackground. The flag is set first, so that call sees the login step as finished.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

class StartLoginErrorCallback implements ModuleCallback.ErrorCallback {

    final StartActivity startActivity;

    StartLoginErrorCallback(StartActivity activity) {
        this.startActivity = activity;
    }

    @Override
    public void onError(int code) {
        startActivity.loginChecked = true;
        BusinessManager.getInstance().userModule().clearLogin();
        startActivity.isAppInBackground();
    }
}
