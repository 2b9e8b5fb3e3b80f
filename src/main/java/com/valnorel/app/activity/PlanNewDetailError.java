/*
 * Handles a failed load of plan project details. The loading view is always removed, and a 403
 * code also shows the no-permission view; any other code only hides the loading view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.PlanNewProjectDetailActivity}
 *
 * after load project detail with error.
 */
class PlanNewDetailError implements ModuleCallback.ErrorCallback {

    final PlanNewProjectDetailActivity activity;

    PlanNewDetailError(PlanNewProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        activity.loadingView.setVisibility(View.GONE);
        // 403: no permission
        if (code == 403)
            activity.noPermissionView.setVisibility(View.VISIBLE);
    }
}
