/*
 * Receives a chosen string, such as a contact's name or phone from a tapped row.
 */
package com.valnorel.app.module.projectdetail;

public interface StringChoiceListener {
	public void onStringChosen(String value);
}
