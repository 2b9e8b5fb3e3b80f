/*
 * For a failed page request it ends the refresh spinner if pageNumber is 1; otherwise it tells the
 * list that loading the next page failed.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * page_error_callback
 */
class SearchPageErrorCallback implements ModuleCallback.ErrorCallback
{
    final SearchActivity activity;

    SearchPageErrorCallback(SearchActivity activity)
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
