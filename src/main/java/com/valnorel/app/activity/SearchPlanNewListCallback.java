/*
 * Shows a page of plan results in SearchActivity. It first settles the refresh or load-more state,
 * then records the page size in pageOffset and advances pageNumber. An empty result reveals
 * listContainer; otherwise the rows go into one BulletinListAdapter, created on first use.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.adapter.BulletinListAdapter;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.PlanNewInfo;

import java.util.List;

/**
 * plan_new_list_callback
 */
class SearchPlanNewListCallback implements ModuleCallback.PlanNewListCallback
{
    final SearchActivity activity;

    SearchPlanNewListCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void onSuccess(List<PlanNewInfo> result)
    {
        if (activity.pageNumber == 1)
            activity.refreshLayout.setRefreshing(false);
        else if (activity.pageOffset == result.size())
        {
            activity.listView.setNoMoreResult();
            activity.listView.setCanLoad(false);
        } else
            activity.listView.finishLoad();
        // Kept for the comparison on the next call.
        activity.pageOffset = result.size();
        activity.pageNumber++;
        if (result == null || result.size() == 0)
            activity.listContainer.setVisibility(View.VISIBLE);
        else
        {
            if (activity.planNewAdapter == null)
            {
                activity.planNewAdapter = new BulletinListAdapter<PlanNewInfo>(activity, result, R.layout.search_list_item, 3);
                activity.listView.setAdapter(activity.planNewAdapter);
            } else
                activity.planNewAdapter.setData(result);
            activity.listView.setOnItemClickListener(new SearchPlanNewItemClickListener(this, result));
        }
        activity.listView.finishLoad();
    }
}
