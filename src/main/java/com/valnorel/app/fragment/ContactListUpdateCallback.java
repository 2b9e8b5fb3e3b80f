/*
 * Success handler for a contact-list update: it closes the delete prompt and the parent's overlay,
 * then swaps in the returned list and hands it to the adapter.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ContactListUpdateCallback implements ModuleCallback.ContactListCallback {
    final ContactContentFragment contactFragment;

    ContactListUpdateCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    //联系人列表更新
    @Override
    public void onSuccess(List<ContactInfo.Contact> newContacts) {
        contactFragment.deleteConfirmView.hide();
        // The cast requires the parent fragment to be a ContactFragment.
        ContactFragment parent = (ContactFragment) contactFragment.getParentFragment();
        parent.hideOverlay();

        // The prompt and overlay close before this check, so a null or empty answer still ends
        // selection mode but leaves the old list on screen.
        if (null == newContacts || newContacts.size() == 0) {
            return;
        }
        contactFragment.contacts = newContacts;
        contactFragment.adapter.setContacts(contactFragment.contacts);
    }
}
