/*
 * When a contact is selected, records it and its related ID on a ProjectInfomationFragment and
 * opens the bottom popup with the contact's first phone number.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.task.ContactSelectListener;

class ProjectContactCallback implements ContactSelectListener {

    final ProjectInfomationFragment fragment;

    ProjectContactCallback(ProjectInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(ContactInfo.Contact contact, String relatedID) {
        // The stored contact is the one the first row action of ProjectContactActionListener later
        // dials.
        fragment.contact = contact;
        fragment.contactId = relatedID;
        fragment.bottomPopup.setData(contact.phone_number_1, fragment.getString(2131100006));
        fragment.bottomPopup.show();
    }

}
