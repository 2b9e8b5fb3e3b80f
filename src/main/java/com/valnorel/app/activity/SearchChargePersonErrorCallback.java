/*
 * An error callback for the charge-person lookup that ignores every error code and leaves the
 * current chargePersons list as it is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class SearchChargePersonErrorCallback implements ModuleCallback.ErrorCallback {
    final SearchActivity activity;

    SearchChargePersonErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        // nothing to do here.
    }
}
