/*
 * When a search-home request fails, it stops the pull-to-refresh spinner and hides the loading
 * view; the error code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class SearchHomeErrorCallback implements ModuleCallback.ErrorCallback
{
    final SearchHomeActivity activity;

    SearchHomeErrorCallback(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    public void onError(int errorCode)
    {
        activity.refreshLayout.setRefreshing(false);
        activity.loadingView.setVisibility(View.GONE);
    }
}
