/*
 * When a request fails, clears the swipe-refresh indicator and hides the loading view so neither
 * stays on screen. The error code is ignored and no message is shown.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class SearchRefreshErrorCallback implements ModuleCallback.ErrorCallback {

    final SearchHomeActivity searchHomeActivity;

    SearchRefreshErrorCallback(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onError(int errorCode) {
        searchHomeActivity.refreshLayout.setRefreshing(false);
        searchHomeActivity.loadingView.setVisibility(View.GONE);
    }
}
