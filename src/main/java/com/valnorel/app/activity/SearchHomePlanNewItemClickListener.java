/*
 * Opens the plan detail page for a tapped row, passing only the item's id under "data", and
 * records a tracking event. The items list is the page of results handed over by the list
 * callback, and position indexes into it.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * plan_new_item_click_listener
 */
class SearchHomePlanNewItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchHomePlanNewListCallback parent;
    /**
     * Set by SearchHomePlanNewListCallback to its current result list each time a non-empty page
     * loads.
     */
    final List items;

    SearchHomePlanNewItemClickListener(SearchHomePlanNewListCallback parent, List items)
    {
        this.parent = parent;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("data", ((PlanNewInfo) items.get(position)).id);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL, data);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList4);
    }
}
