/*
 * On a failed refresh, stops the refresh indicator. Only for code 403 does it also have the
 * activity show its no-permission view; other codes just end the refresh.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback;

class ContactRefreshErrorCallback implements ModuleCallback.ErrorCallback {
    final ContactContentFragment contactFragment;

    ContactRefreshErrorCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onError(int errorCode) {
        contactFragment.refreshLayout.setRefreshing(false);
        if (errorCode == 403) {
            ExhibitionActivity activity = (ExhibitionActivity) contactFragment.getActivity();
            activity.showNoPermission();
        }
    }
}
