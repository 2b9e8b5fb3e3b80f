/*
 * When the count request fails, only hides the loading view that the click listener showed; no
 * message appears and the error code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class SearchCountErrorCallback implements ModuleCallback.ErrorCallback {

    final SearchResultItemClickListener owner;

    SearchCountErrorCallback(SearchResultItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code) {
        owner.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);
    }
}
