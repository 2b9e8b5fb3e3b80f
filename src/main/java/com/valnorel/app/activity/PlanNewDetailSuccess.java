/*
 * When a plan project detail loads, this removes the loading view, then stores the info on the
 * activity and calls bindData. A null result only hides the loading view and leaves info
 * unchanged.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

/**
 * {@link com.valnorel.app.activity.PlanNewProjectDetailActivity}
 *
 * after load project detail successfully
 */
class PlanNewDetailSuccess implements ModuleCallback.PlanNewInfoCallback {

    final PlanNewProjectDetailActivity activity;

    PlanNewDetailSuccess(PlanNewProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PlanNewInfo planNewInfo) {
        activity.loadingView.setVisibility(View.GONE);
        if (planNewInfo != null) {
            activity.info = planNewInfo;
            activity.bindData();
        }
    }
}
