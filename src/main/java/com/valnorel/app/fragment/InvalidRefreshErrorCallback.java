/*
 * On a failed InvalidFragment refresh, stops the spinner. For code 403 it also has the hosting
 * ExhibitionActivity show its no-permission state; other codes change nothing else.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class InvalidRefreshErrorCallback implements ErrorCallback {

    final InvalidFragment fragment;

    InvalidRefreshErrorCallback(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.setRefreshing(false);
        if (errorCode == 403) {
            ((ExhibitionActivity) fragment.getActivity()).showNoPermission();
        }
    }
}
