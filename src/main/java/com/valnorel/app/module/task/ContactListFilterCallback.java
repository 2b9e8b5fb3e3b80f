/*
 * Receives a loaded contact list, drops the contacts already linked to the given Responsible, and
 * hands the rest to the add-contact popup to show.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback.ContactListCallback;
import com.valnorel.app.business.module.TaskInfo.Responsible;

import java.util.List;

class ContactListFilterCallback implements ContactListCallback {
	final ProjectInfomationAddContactPopupView popupView;
	final Responsible responsible;

	ContactListFilterCallback(ProjectInfomationAddContactPopupView popupView,
			Responsible responsible) {
		this.popupView = popupView;
		this.responsible = responsible;
	}

	@Override
	public void onSuccess(List<Contact> contacts) {
		// For each id in contacter_ids, matching contacts are removed from the received list
		// itself, ignoring case, and that list is then stored on the popup. Example: ids ["A"]
		// against contacts a and B leaves only B.
		for (int i = 0; i < responsible.contacter_ids.size(); i++) {
			for (int j = 0; j < contacts.size(); j++) {
				Contact con = contacts.get(j);
				if (con.id
						.equalsIgnoreCase(responsible.contacter_ids.get(i))) {
					contacts.remove(con);
				}
			}
		}
		popupView.contacts = contacts;
		popupView.showContacts(popupView.contacts);
	}
}
