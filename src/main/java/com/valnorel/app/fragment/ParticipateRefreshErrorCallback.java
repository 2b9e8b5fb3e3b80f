/*
 * On a failed ParticipateInFragment refresh, stops the spinner. For code 403 it asks the hosting
 * ExhibitionActivity, which the cast requires, to show its no-permission state.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ParticipateRefreshErrorCallback implements ErrorCallback {

    final ParticipateInFragment fragment;

    ParticipateRefreshErrorCallback(ParticipateInFragment fragment) {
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
