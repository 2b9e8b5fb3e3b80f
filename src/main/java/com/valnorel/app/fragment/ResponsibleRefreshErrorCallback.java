/*
 * When a refresh of the responsible list fails, hides the filter and stops the swipe-refresh
 * indicator, whatever the error code.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback;

class ResponsibleRefreshErrorCallback implements ModuleCallback.ErrorCallback {

    final ResponsibleFragment fragment;

    ResponsibleRefreshErrorCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.hideFilter();
        fragment.refreshLayout.setRefreshing(false);
        // Only code 403 also shows the no-permission view, and this requires the host activity to
        // be an ExhibitionActivity.
        if (errorCode == 403){
            ((ExhibitionActivity)fragment.getActivity()).showNoPermission();
        }
    }
}
