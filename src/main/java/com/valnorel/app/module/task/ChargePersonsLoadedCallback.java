/*
 * Takes a successfully loaded list of charge persons and passes it, with the participate label
 * from the view's resources, to the view's participate item.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ChargePersonsLoadedCallback implements ModuleCallback.ChargePersonListCallback {
    final TaskDynamicsChargeView view;

    ChargePersonsLoadedCallback(TaskDynamicsChargeView chargeView) {
        view = chargeView;
    }

    @Override
    public void onSuccess(List<ChargePerson> list) {
        // Each arriving list replaces the item's data, and an empty list is passed on without a
        // check.
        view.participateItem.setData(list, view.getResources().getString(R.string.task_participate));
    }
}
