/*
 * On a failed first load for ParticipateInFragment, hides the loading view for every error code;
 * the no-result layout and the adapter stay as they were.
 */
package com.valnorel.app.fragment;

import android.view.ViewGroup;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ParticipateErrorCallback implements ErrorCallback {

    final ParticipateInFragment fragment;

    ParticipateErrorCallback(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.loadingView.setVisibility(ViewGroup.INVISIBLE);
    }
}
