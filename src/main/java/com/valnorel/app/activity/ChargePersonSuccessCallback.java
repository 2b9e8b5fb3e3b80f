/*
 * Stores a fetched list of charge persons on the search activity.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ChargePersonSuccessCallback implements ModuleCallback.ChargePersonListCallback {
    final SearchActivity activity;

    ChargePersonSuccessCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ChargePerson> param) {
        // A null result leaves the current list untouched. Otherwise the old list is emptied and
        // then replaced by the new one, so any other holder of the old list sees it empty.
        if(param != null){
            activity.chargePersons.clear();
            activity.chargePersons = param;
        }
    }
}
