/*
 * Hides the BidFragment loading view when a bulletin load fails; the error code is ignored and
 * nothing else on the fragment changes.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class BidErrorCallback implements ModuleCallback.ErrorCallback {

    final BidFragment fragment;

    BidErrorCallback(BidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }

}
