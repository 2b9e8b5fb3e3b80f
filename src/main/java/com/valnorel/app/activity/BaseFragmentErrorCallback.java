/*
 * Error callback for BaseFragmentActivity that ignores every error code, so a failure leaves the
 * screen unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class BaseFragmentErrorCallback implements ModuleCallback.ErrorCallback {
    final BaseFragmentActivity activity;

    BaseFragmentErrorCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
