/*
 * Callback through which the add-contact form hands over a submitted name and phone number.
 */
package com.valnorel.app.module.projectdetail;

public interface ContactSubmitListener {
	public void onContactSubmitted(String contactName, String contactPhone);
}
