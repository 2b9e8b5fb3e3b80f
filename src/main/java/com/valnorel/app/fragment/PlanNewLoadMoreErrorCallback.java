/*
 * When loading the next page of plans fails, puts the PlanNewFragment list view into its
 * load-failed state; the error code is ignored.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class PlanNewLoadMoreErrorCallback implements ModuleCallback.ErrorCallback {

    final PlanNewFragment fragment;

    PlanNewLoadMoreErrorCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.listView.setOnloadFailed();
    }

}
