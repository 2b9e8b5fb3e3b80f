package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class ContactLoadCallback implements ModuleCallback.ContactListCallback {
    final ContactContentFragment contactFragment;

    ContactLoadCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onSuccess(List<ContactInfo.Contact> contacts_server) {
        // The spinner is hidden before the empty check, so an empty or null result still clears
        // it.
        contactFragment.loadingView.setVisibility(View.GONE);

        if (null == contacts_server || contacts_server.size() == 0) {
            return;
        }

        // The fragment's list is the module's own list, which the answer has already refilled:
        // the answer is taken in, as the customer list does, before the side bar is rebuilt.
        contactFragment.contacts = contacts_server;
        contactFragment.setupSideBar();

        // counts differ from the module's contact count: let the activity update its menu
        if (contacts_server.size() != BusinessManager.getInstance().bulletinModule().getContactCount()) {
            ExhibitionActivity activity = (ExhibitionActivity) contactFragment.getActivity();
            activity.updateMenuItems();
        }
    }
}
