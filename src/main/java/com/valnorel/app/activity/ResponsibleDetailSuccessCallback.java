/*
 * Handles a loaded responsible detail: it hides the loading view, stores the result on the
 * activity and then builds the fragments.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

class ResponsibleDetailSuccessCallback implements ModuleCallback.ResponsibleCallback {
    final ResponsibleProjectDetailActivity activity;

    ResponsibleDetailSuccessCallback(ResponsibleProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskInfo.Responsible responsible) {
        activity.loadingView.setVisibility(View.GONE);
        activity.task = responsible;
        // Runs after task is assigned, so setupFragments sees the new value.
        activity.setupFragments();
    }
}
