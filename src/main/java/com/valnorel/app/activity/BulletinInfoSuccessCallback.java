/*
 * Hides the loading view, then stores a non-null BulletinInfo as the activity's bulletin, shows it
 * and hands it to the horizontal popup.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

class BulletinInfoSuccessCallback implements ModuleCallback.BulletinInfoCallback {
    final BidProjectDetailActivity activity;

    BulletinInfoSuccessCallback(BidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BulletinInfo bulletinInfo) {
        activity.loadingView.setVisibility(View.GONE);
        if (bulletinInfo != null) {
            // The bulletin is stored first because setData is passed activity.bulletin; a null
            // result keeps the old bulletin and shows nothing.
            activity.bulletin = bulletinInfo;
            activity.showBulletin();
            activity.horizontalPopup.setData(activity.bulletin, "mark_bulletinwin_doubt", 1, activity.fromSearch);
        }
    }
}
