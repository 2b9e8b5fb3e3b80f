/*
 * When the startup login check succeeds, marks it done and calls isAppInBackground. This mirrors
 * the error callback but keeps the stored login.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class StartVoidCallback implements ModuleCallback.VoidCallback {

    final StartActivity startActivity;

    StartVoidCallback(StartActivity activity) {
        this.startActivity = activity;
    }

    @Override
    public void onSuccess() {
        startActivity.loginChecked = true;
        startActivity.isAppInBackground();
    }
}
