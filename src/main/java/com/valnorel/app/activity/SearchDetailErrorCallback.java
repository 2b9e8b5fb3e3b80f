/*
 * When the direct detail request fails, hides the loading view the click listener showed. Unlike
 * the count path, no toast appears, and the code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class SearchDetailErrorCallback implements ModuleCallback.ErrorCallback {

    final SearchResultItemClickListener owner;

    SearchDetailErrorCallback(SearchResultItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code) {
        owner.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);
    }
}
