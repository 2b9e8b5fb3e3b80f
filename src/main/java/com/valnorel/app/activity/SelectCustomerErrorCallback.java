/*
 * Ignores a failed company list load and shows nothing. Since the search watcher is bound only on
 * success, typing then does not filter.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class SelectCustomerErrorCallback implements ModuleCallback.ErrorCallback {

    final SelectCustomerActivity selectCustomerActivity;

    SelectCustomerErrorCallback(SelectCustomerActivity activity) {
        this.selectCustomerActivity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
