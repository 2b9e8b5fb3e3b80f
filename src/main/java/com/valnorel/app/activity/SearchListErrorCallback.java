/*
 * On a failed list request it stops the pull-to-refresh spinner when page 1 was loading; for any
 * later page it marks the load-more footer as failed.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * search_list_error_callback
 */
class SearchListErrorCallback implements ModuleCallback.ErrorCallback
{
    final SearchActivity activity;

    SearchListErrorCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void onError(int errorCode)
    {
        if (activity.pageNumber == 1)
            activity.refreshLayout.setRefreshing(false);
        else
            activity.listView.setOnloadFailed();
    }
}
