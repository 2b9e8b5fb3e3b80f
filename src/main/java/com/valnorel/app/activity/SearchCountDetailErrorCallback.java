/*
 * When the detail request after a positive count fails, hides the loading view that the click
 * listener showed and shows a request-error toast. The error code is ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class SearchCountDetailErrorCallback implements ModuleCallback.ErrorCallback {

    final SearchCountCallback owner;

    SearchCountDetailErrorCallback(SearchCountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code) {
        owner.owner.owner.searchHomeActivity.loadingView.setVisibility(View.GONE);
        GlobalStore.getMessageHelper()
                .showToast(owner.owner.owner.searchHomeActivity.getString(R.string.request_error));
    }
}
