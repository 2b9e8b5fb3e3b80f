/*
 * Error side of the change-charge-person request: failures are ignored, so the popup stays open
 * and the selection state is left as it was.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback;

class ChangeChargeErrorCallback implements ModuleCallback.ErrorCallback {
    final ResponsibleAdapter adapter;

    ChangeChargeErrorCallback(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onError(int errorCode) {

    }
}
