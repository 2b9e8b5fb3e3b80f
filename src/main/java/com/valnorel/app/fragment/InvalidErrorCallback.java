/*
 * On a failed first bulletin load for InvalidFragment, hides the loading view for every error code
 * and leaves page and bulletins untouched.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class InvalidErrorCallback implements ErrorCallback {

    final InvalidFragment fragment;

    InvalidErrorCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.loadingView.setVisibility(ViewGroup.INVISIBLE);
    }
}
