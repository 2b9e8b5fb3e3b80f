/*
 * On any load-more failure for ParticipateInFragment, puts the list footer into its failed state
 * without changing page or responsibles.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ParticipateLoadErrorCallback implements ErrorCallback {

    final ParticipateInFragment fragment;

    ParticipateLoadErrorCallback(ParticipateInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.listView.setOnloadFailed();
    }
}
