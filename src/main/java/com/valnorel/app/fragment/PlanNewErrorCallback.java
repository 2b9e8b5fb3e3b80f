/*
 * Hides the PlanNewFragment loading view when a plan list load fails; the error code is not
 * examined and no other state changes.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class PlanNewErrorCallback implements ModuleCallback.ErrorCallback {

    final PlanNewFragment fragment;

    PlanNewErrorCallback(PlanNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }

}
