/*
 * Handles failure the same way as the other search error callbacks, depending on the page, and
 * also hides the loading view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * load_error_callback
 */
class SearchLoadErrorCallback implements ModuleCallback.ErrorCallback
{
    final SearchActivity activity;

    SearchLoadErrorCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    public void onError(int errorCode)
    {
        if (activity.pageNumber == 1)
            activity.refreshLayout.setRefreshing(false);
        else
            activity.listView.setOnloadFailed();
        // Runs for every page, unlike the branch above.
        activity.loadingView.setVisibility(View.GONE);
    }
}
