/*
 * On a failed list call, hides the host's delete confirmation view whatever the error code.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ContactListErrorCallback implements ModuleCallback.ErrorCallback {
    final ContactContentFragment contactFragment;

    ContactListErrorCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onError(int errorCode) {
        contactFragment.deleteConfirmView.hide();
    }
}
