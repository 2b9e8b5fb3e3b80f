/*
 * On any load-more failure for InvalidFragment, puts the list footer into its load-failed state;
 * page and bulletins stay as they were.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class InvalidLoadErrorCallback implements ErrorCallback {

    final InvalidFragment fragment;

    InvalidLoadErrorCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.listView.setOnloadFailed();
    }
}
