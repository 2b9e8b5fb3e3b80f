/*
 * Success callback for the charge-person list request; it receives the list but does nothing with
 * it, so an empty list is handled no differently.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class LoginChargePersonCallback implements ModuleCallback.ChargePersonListCallback {

    final LoginActivity activity;

    LoginChargePersonCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ChargePerson> chargePeples) {
    }
}
