/*
 * Error callback for the account screen that holds its activity and ignores every error code it
 * receives.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class AccountErrorCallback implements ModuleCallback.ErrorCallback {

    final AccountActivity activity;

    AccountErrorCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
