/*
 * When the first tender load fails, hides the loading view just as the success path does, without
 * reading the status code.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class TenderFirstLoadErrorCallback implements ModuleCallback.ErrorCallback {
    final TenderFragment fragment;

    TenderFirstLoadErrorCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int statusCode) {
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }
}
