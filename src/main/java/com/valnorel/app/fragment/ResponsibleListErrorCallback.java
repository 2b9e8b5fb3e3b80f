/*
 * Puts the ResponsibleFragment list view into its load-failed state when a list request fails; the
 * error code is not examined.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ResponsibleListErrorCallback implements ModuleCallback.ErrorCallback {

    final ResponsibleFragment fragment;

    ResponsibleListErrorCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.listView.setOnloadFailed();
    }
}
