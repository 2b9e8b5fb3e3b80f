/*
 * Receives the enterprise list for CustomerFragment and always stops the refresh spinner. A
 * non-empty list is stored, and the side bar is then rebuilt from it.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;
import com.valnorel.app.business.module.ModuleCallback.EnterpriseListCallback;

import java.util.List;

class CustomerListCallback implements EnterpriseListCallback {

    final CustomerFragment fragment;

    CustomerListCallback(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Enterprise> enterprises) {
        fragment.refreshLayout.setRefreshing(false);
        // A null or empty result leaves the earlier enterprises and side bar in place.
        if (enterprises != null && enterprises.size() != 0) {
            fragment.enterprises = enterprises;
            fragment.setupSideBar();
        }
    }
}
