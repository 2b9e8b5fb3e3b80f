/*
 * Handles a failed tender refresh. It always stops the refresh spinner, and for status 403, the
 * HTTP forbidden code, has the hosting ExhibitionActivity show its no-permission view.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback;

class TenderRefreshErrorCallback implements ModuleCallback.ErrorCallback {
    final TenderFragment fragment;

    TenderRefreshErrorCallback(TenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int statusCode) {
        fragment.refreshLayout.setRefreshing(false);
        if (statusCode == 403) {
            ExhibitionActivity act = (ExhibitionActivity) fragment.getActivity();
            act.showNoPermission();
        }
    }
}
