/*
 * Opens a bulletin detail page once the count-then-detail chain succeeds, reaching the activity
 * through the count callback and its click listener. The klass captured at click time picks one of
 * three detail pages and the matching tracking event. Every branch passes the same map, with the
 * bulletin under "data" and true under "search".
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.HashMap;
import java.util.Map;

class SearchCountDetailCallback implements ModuleCallback.BulletinInfoCallback {

    final SearchCountCallback owner;

    SearchCountDetailCallback(SearchCountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BulletinInfo bulletinInfo) {
        // The loading view is hidden before the null check, so a null reply still ends loading
        // even though no page opens.
        owner.owner.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);

        if (bulletinInfo != null) {
            Map<String, Object> datas = new HashMap<>();
            datas.put("data", bulletinInfo);
            datas.put("search", true);

            // klass is non-null here, because the click listener already called equalsIgnoreCase
            // on it. Codes 3 and 4 match regardless of case, and any other value falls through to
            // the tender page.
            if (owner.klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList2);
            } else if (owner.klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList3);
            } else {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList);
            }
        }
    }
}
