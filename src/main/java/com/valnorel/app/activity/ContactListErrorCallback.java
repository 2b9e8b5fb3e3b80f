/*
 * Receives the integer error code from a contact-list module call and leaves the contact activity
 * unchanged.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ContactListErrorCallback implements ErrorCallback {
	
	final CustomerContactActivity contactActivity;
	
	ContactListErrorCallback(CustomerContactActivity activity)
	{
		contactActivity = activity;
	}

	@Override
	public void onError(int errorCode) {
		
	}

}
