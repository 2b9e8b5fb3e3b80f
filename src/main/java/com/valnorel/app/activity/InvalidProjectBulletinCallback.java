/*
 * Shows the loaded bulletin on the invalid-project detail screen. It fills the top section and
 * then feeds the same bulletin to the horizontal pop view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

class InvalidProjectBulletinCallback implements ModuleCallback.BulletinInfoCallback {
    final InvalidProjectDetailActivity activity;

    InvalidProjectBulletinCallback(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BulletinInfo info) {
        // The loading view hides before the null check. A null result leaves the detail views
        // unfilled.
        activity.loadingView.setVisibility(View.GONE);
        if(info != null) {
            activity.bulletinInfo = info;
            // refreshDetailTop reads bulletinInfo, so the bulletin must be stored first. The pop
            // view then gets the same object together with the activity's search mode.
            activity.refreshDetailTop();
            activity.horizontalPopView.setData(activity.bulletinInfo, "mark_bulletinabd_doubt", 2,
                    activity.searchMode);
        }
    }
}
