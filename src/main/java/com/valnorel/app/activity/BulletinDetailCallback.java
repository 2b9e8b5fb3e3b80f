/*
 * Handles the detail response for a tapped result whose permission is 2. It hides the loading view
 * that the click showed. For a non-null result it opens one of three detail pages, chosen by the
 * owner's type string, with the result under "data" and "search" set to true, then records that
 * page's tracking event. The owner, its type and its activity's views are all reached through the
 * parent click listener.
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

class BulletinDetailCallback implements ModuleCallback.BulletinInfoCallback
{
    /**
     * Listener that started the request; gives access to owner.type and owner.activity.
     */
    final BulletinItemClickListener parent;

    BulletinDetailCallback(BulletinItemClickListener parent)
    {
        this.parent = parent;
    }

    public void onSuccess(BulletinInfo result)
    {
        // Runs before the null check, so the spinner is hidden even when no result arrives.
        parent.owner.activity.loadingView.setVisibility(View.GONE);
        if (result != null)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("data", result);
            map.put("search", true);
            // Matching ignores case, so "BulletinWin" takes the second branch; a type other than
            // "bulletin", "bulletinwin" or "abd" opens no page and logs no event.
            if (parent.owner.type.equalsIgnoreCase("bulletin"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList);
            } else if (parent.owner.type.equalsIgnoreCase("bulletinwin"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList2);
            } else if (parent.owner.type.equalsIgnoreCase("abd"))
            {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, map);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList3);
            }
        }
    }

}
