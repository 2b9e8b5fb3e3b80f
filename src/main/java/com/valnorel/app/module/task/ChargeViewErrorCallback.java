/*
 * Error callback for a charge view's person request; it ignores the error code and leaves the view
 * unchanged.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ModuleCallback;

class ChargeViewErrorCallback implements ModuleCallback.ErrorCallback {
    final TaskDynamicsChargeView view;

    ChargeViewErrorCallback(TaskDynamicsChargeView chargeView) {
        view = chargeView;
    }

    @Override
    public void onError(int i) {
    }
}
