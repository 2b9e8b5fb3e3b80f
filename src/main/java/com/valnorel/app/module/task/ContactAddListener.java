/*
 * Single callback that the contact view fires when its add-contact row is clicked.
 */
package com.valnorel.app.module.task;

public interface ContactAddListener {
	void isAppInBackground();
}
