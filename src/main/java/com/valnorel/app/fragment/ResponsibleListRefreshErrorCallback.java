/*
 * Hides the ResponsibleFragment loading view when a list request fails, leaving the list, page
 * index and no-result view untouched; the error code is ignored.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ResponsibleListRefreshErrorCallback implements ModuleCallback.ErrorCallback {

    final ResponsibleFragment fragment;

    ResponsibleListRefreshErrorCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.loadingView.setVisibility(View.INVISIBLE);
    }

}
