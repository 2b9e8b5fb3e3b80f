/*
 * Callback that reports a chosen contact together with a separate contact id string.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ContactInfo.Contact;

public interface ContactSelectListener {
	void onContactSelected(Contact contact, String contactId);
}
