/*
 * Turns a failed version check from the data source into the module's error callback. Only the
 * status code is passed on, the error text is dropped, and a null callback makes the failure a
 * no-op.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class UtilModule$VersionFailureCallback implements DataCallback.FailureCallback {
    final UtilModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    UtilModule$VersionFailureCallback(UtilModule utilmodule, ModuleCallback.ErrorCallback errorcallback) {
        this.module = utilmodule;
        this.errorCallback = errorcallback;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(statusCode);
        }
    }
}
