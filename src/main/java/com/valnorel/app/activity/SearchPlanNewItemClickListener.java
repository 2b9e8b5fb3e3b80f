/*
 * Opens the plan detail page for a tapped row in SearchActivity, with the item's id under "data".
 * It records the same tracking event as the search-home plan list.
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
class SearchPlanNewItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchPlanNewListCallback parent;
    final List items;

    SearchPlanNewItemClickListener(SearchPlanNewListCallback parent, List items)
    {
        this.parent = parent;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        // position indexes the list this listener holds, which SearchPlanNewListCallback replaces
        // on each non-empty load.
        map.put("data", ((PlanNewInfo) items.get(position)).id);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL, map);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedSearchPageBulletinProposedItemList4);
    }
}
