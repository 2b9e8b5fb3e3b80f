/*
 * Handles a failed customer list request for CustomerFragment. It stops the pull-to-refresh
 * spinner, and on code 403 asks the hosting ExhibitionActivity to show its no-permission state.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class CustomerErrorCallback2 implements ErrorCallback {

    final CustomerFragment fragment;

    CustomerErrorCallback2(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.setRefreshing(false);
        // The cast requires the fragment to be attached to an ExhibitionActivity; every other code
        // only stops the spinner.
        if (errorCode == 403) {
            ((ExhibitionActivity) fragment.getActivity()).showNoPermission();
        }
    }
}
