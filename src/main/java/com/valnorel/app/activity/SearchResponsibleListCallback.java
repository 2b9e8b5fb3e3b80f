/*
 * Shows a page of responsible items in SearchActivity. It settles the refresh or load-more state,
 * records the page size and advances pageNumber. For a non-empty page it creates the adapter on
 * first use or passes the rows to setResponsibles, then sets a click listener that carries type.
 * The type, given by the caller, picks the row layout and adapter mode.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ResponsibleAdapter;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;

import java.util.List;

/**
 * responsible_list_callback
 */
class SearchResponsibleListCallback implements ModuleCallback.ResponsibleListCallback
{
    final SearchActivity activity;
    /**
     * List kind, 1 to 4; also forwarded to the detail page as "from".
     */
    final int type;

    SearchResponsibleListCallback(SearchActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    public void onSuccess(List<TaskInfo.Responsible> result)
    {
        if (activity.pageNumber == 1)
            activity.refreshLayout.setRefreshing(false);
        else if (activity.pageOffset == result.size())
        {
            activity.listView.setNoMoreResult();
            activity.listView.setCanLoad(false);
        } else
            activity.listView.finishLoad();
        activity.pageOffset = result.size();
        activity.pageNumber++;
        if (result == null || result.size() == 0)
            activity.listContainer.setVisibility(View.VISIBLE);
        else
        {
            if (activity.taskAdapter == null)
            {
                // Types 1 and 3 have their own layouts; 2 and 4 share my_publish_item but pass
                // different last arguments. A type outside 1 to 4 leaves taskAdapter null.
                if (type == 1)
                    activity.taskAdapter = new ResponsibleAdapter<TaskInfo.Responsible>(activity, result, R.layout.task_item, activity.chargePersons, 0);
                else if (type == 2)
                    activity.taskAdapter = new ResponsibleAdapter<TaskInfo.Responsible>(activity, result, R.layout.my_publish_item, activity.chargePersons, 1);
                else if (type == 3)
                    activity.taskAdapter = new ResponsibleAdapter<TaskInfo.Responsible>(activity, result, R.layout.for_me_item, activity.chargePersons, 2);
                else if (type == 4)
                    activity.taskAdapter = new ResponsibleAdapter<TaskInfo.Responsible>(activity, result, R.layout.my_publish_item, activity.chargePersons, 3);
                activity.listView.setAdapter(activity.taskAdapter);
            } else
                activity.taskAdapter.setResponsibles(result);
            activity.listView.setOnItemClickListener(new SearchResponsibleItemClickListener(this, result));
            activity.listView.finishLoad();
        }
    }
}
