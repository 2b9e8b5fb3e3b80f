/*
 * Stores the loaded charge persons on the read activity and appends them to selectedChargePersons.
 * It then fills the charge person list with a localized title, the persons and the current
 * chargePersonId.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 * Stores the loaded charge persons list.
 */
class ReadChargePersonSuccess implements ModuleCallback.ChargePersonListCallback {

    final ReadActivity activity;

    ReadChargePersonSuccess(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ChargePerson> chargePersonList) {
        activity.chargePersons = chargePersonList;
        // ReadChargePersonCheckListener's map keys are positions in selectedChargePersons, which
        // this list is appended to.
        activity.selectedChargePersons.addAll(chargePersonList);
        activity.chargePersonList.setData(activity.getString(R.string.the_person_in_charge), chargePersonList, activity.chargePersonId);
    }
}
