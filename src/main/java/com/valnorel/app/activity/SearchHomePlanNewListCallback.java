/*
 * Shows a page of plan results in SearchHomeActivity. It first resets the loading and refresh
 * state and hides the keyboard. An empty page shows the empty-content view. Otherwise page 1
 * creates a new adapter, and later pages are passed to setPlans or mark the end. pageNumber
 * advances only after a non-empty page, so the next request asks for the following page.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.adapter.PlanAdapter;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.List;

/**
 * plan_new_list_callback
 */
class SearchHomePlanNewListCallback implements ModuleCallback.PlanNewListCallback
{
    final SearchHomeActivity activity;

    SearchHomePlanNewListCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    public void onSuccess(List<PlanNewInfo> result)
    {
        activity.filterBar.setVisibility(View.VISIBLE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        activity.loadingView.setVisibility(View.GONE);
        activity.hideSoftInput();
        if (result.size() == 0)
        {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
        } else
        {
            // Dropping the adapter on page 1 makes a new search replace the old rows rather than
            // keep them.
            if (activity.pageNumber == 1)
                activity.typeAdapter = null;
            activity.contentLayout.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.pageNumber++;
            if (activity.typeAdapter == null)
            {
                activity.typeAdapter = new PlanAdapter(activity, result);
                activity.resultList.setAdapter(activity.typeAdapter);
            } else if (!BusinessManager.getInstance().bulletinModule().canLoadHomeSearchPlanNew())
            {
                activity.resultList.setNoMoreResult();
                activity.resultList.setCanLoad(false);
            } else
            {
                activity.resultList.finishLoad();
                activity.typeAdapter.setPlans(result);
            }
            // The new listener holds this page's list, replacing the previous listener.
            activity.resultList.setOnItemClickListener(new SearchHomePlanNewItemClickListener(this, result));
        }
    }
}
