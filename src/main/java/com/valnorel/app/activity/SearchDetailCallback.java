/*
 * Opens a bulletin detail page when the direct detail request, made for permission 2 or -1,
 * succeeds. It mirrors the count-path detail callback but holds the click listener directly, so
 * the activity is one hop nearer. klass, captured at click time, chooses one of three pages and
 * the matching tracking event.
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

class SearchDetailCallback implements ModuleCallback.BulletinInfoCallback {

    final SearchResultItemClickListener parent;
    final String klass;

    SearchDetailCallback(SearchResultItemClickListener parent, String klass) {
        this.parent = parent;
        this.klass = klass;
    }

    @Override
    public void onSuccess(BulletinInfo bulletinInfo) {
        // Hidden before the null check, so a null reply ends loading without opening any page.
        parent.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);

        if (bulletinInfo != null) {
            Map<String, Object> datas = new HashMap<>();
            datas.put("data", bulletinInfo);
            // Every branch passes this same map: the bulletin under "data" and true under
            // "search".
            datas.put("search", true);

            // The match ignores case. A klass equal to code 1, or any unlisted code, lands in the
            // final branch and opens the tender page.
            if (klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList2);
            } else if (klass.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList3);
            } else {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, datas);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList);
            }
        }
    }
}
