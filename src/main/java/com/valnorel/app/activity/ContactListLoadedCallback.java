/*
 * On a successful contact-list load, ignores the returned contacts, has the contact activity
 * reload its enterprise, then sets the page helper's state to 14.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.ModuleCallback.ContactListCallback;

import java.util.List;

class ContactListLoadedCallback implements ContactListCallback {
	
	final CustomerContactActivity contactActivity;
	
	ContactListLoadedCallback(CustomerContactActivity activity)
	{
		contactActivity = activity;
	}

	@Override
	public void onSuccess(List<Contact> contacts) {
		contactActivity.reloadEnterprise();
		GlobalStore.getPageHelper().setPageState(14);
	}

}
