/*
 * Stores a fetched charge-person list on a ResponsibleFragment, marks that the fragment has one,
 * and rebuilds its adapter.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ChargePersonCallback implements ModuleCallback.ChargePersonListCallback {

    final ResponsibleFragment fragment;

    ChargePersonCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<ChargePerson> result) {
        // A null result leaves the previous list, the flag and the adapter untouched.
        if (result != null) {
            fragment.chargePersons.clear();
            fragment.chargePersons = result;
            fragment.hasChargePersons = true;
            fragment.setupAdapter();
        }
    }

}
