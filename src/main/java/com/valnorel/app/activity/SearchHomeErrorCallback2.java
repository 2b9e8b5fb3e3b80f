/*
 * When a request fails, stops the swipe-refresh indicator and hides the loading view, leaving the
 * list, filter bar and empty view as they were. The code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class SearchHomeErrorCallback2 implements ModuleCallback.ErrorCallback {

    final SearchHomeActivity searchHomeActivity;

    SearchHomeErrorCallback2(SearchHomeActivity activity) {
        this.searchHomeActivity = activity;
    }

    @Override
    public void onError(int errorCode) {
        searchHomeActivity.refreshLayout.setRefreshing(false);
        searchHomeActivity.loadingView.setVisibility(View.GONE);
    }
}
