/*
 * Fills the tender detail page once its bulletin loads. The loading view is hidden first. A
 * non-null bulletin is stored on the activity, passed to horizontalPopView with
 * "mark_bulletin_doubt", 0 and the fromSearch flag, and fillViews then draws the page. A null
 * reply leaves the page unfilled.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

class TenderDetailCallback implements ModuleCallback.BulletinInfoCallback {

    final TenderProjectDetailActivity tenderProjectDetailActivity;

    TenderDetailCallback(TenderProjectDetailActivity activity) {
        this.tenderProjectDetailActivity = activity;
    }

    @Override
    public void onSuccess(BulletinInfo bulletinInfo) {
        tenderProjectDetailActivity.loadingView.setVisibility(View.GONE);

        if (bulletinInfo != null) {
            // Stored before setData and fillViews, so the field they use holds this bulletin.
            tenderProjectDetailActivity.bulletinInfo = bulletinInfo;

            tenderProjectDetailActivity.horizontalPopView.setData(
                    tenderProjectDetailActivity.bulletinInfo,
                    "mark_bulletin_doubt",
                    0,
                    tenderProjectDetailActivity.fromSearch);

            tenderProjectDetailActivity.fillViews();
        }
    }
}
