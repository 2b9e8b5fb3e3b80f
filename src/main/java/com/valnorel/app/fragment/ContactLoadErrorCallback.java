/*
 * On a failed contact load, hides the loading view and ignores the error code, leaving the current
 * list unchanged.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

class ContactLoadErrorCallback implements ModuleCallback.ErrorCallback {
    final ContactContentFragment contactFragment;

    ContactLoadErrorCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onError(int errorCode) {
        contactFragment.loadingView.setVisibility(View.GONE);
    }
}
