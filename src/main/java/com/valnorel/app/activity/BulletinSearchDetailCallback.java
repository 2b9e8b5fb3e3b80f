/*
 * Final step of the permission-1 path: it handles the detail fetched after a positive search count
 * in the same way as BulletinDetailCallback. It reaches the owner through two parents, first this
 * count callback and then its click listener. It hides the loading view. For a non-null result it
 * opens the detail page matching the owner's type, with the result under "data" and "search" true,
 * and records the matching event.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * project_detail_item_click_detail_callback
 */
class BulletinSearchDetailCallback implements ModuleCallback.BulletinInfoCallback
{
    /**
     * Count callback that issued the request; its parent is the click listener that holds the
     * owner.
     */
    final BulletinSearchCountCallback parent;

    BulletinSearchDetailCallback(BulletinSearchCountCallback parent)
    {
        this.parent = parent;
    }

    public void onSuccess(BulletinInfo result)
    {
        // Runs before the null check, so the loading view is hidden even for a null result.
        parent.parent.owner.activity.loadingView.setVisibility(View.GONE);
        if (result != null)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("data", result);
            map.put("search", true);
            // Matching ignores case; a type outside "bulletin", "bulletinwin" and "abd" leaves the
            // user on the list with no event logged.
            if (parent.parent.owner.type.equalsIgnoreCase("bulletin"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList);
            } else if (parent.parent.owner.type.equalsIgnoreCase("bulletinwin"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList2);
            } else if (parent.parent.owner.type.equalsIgnoreCase("abd"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList3);
            }
        }
    }
}
