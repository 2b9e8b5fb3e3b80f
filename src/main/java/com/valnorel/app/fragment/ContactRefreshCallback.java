/*
 * Success handler for a contact refresh. It stops the refresh indicator, and if the result is
 * non-empty, takes it as the fragment's list and rebuilds the side bar. It then asks the activity
 * to update its menu when the result size differs from the module's contact count.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ContactRefreshCallback implements ModuleCallback.ContactListCallback {
    final ContactContentFragment contactFragment;

    ContactRefreshCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onSuccess(List<ContactInfo.Contact> latestContacts) {
        contactFragment.refreshLayout.setRefreshing(false);
        if (null != latestContacts && latestContacts.size() != 0) {
            contactFragment.contacts = latestContacts;
            contactFragment.setupSideBar();
        }

        // Unlike the first check, an empty non-null list still reaches this comparison: for
        // example, 0 results against a count of 5 updates the menu.
        if (null != latestContacts && latestContacts.size() != BusinessManager.getInstance().bulletinModule().getContactCount()) {
            ExhibitionActivity activity = (ExhibitionActivity) contactFragment.getActivity();
            activity.updateMenuItems();
        }
    }
}
