/*
 * Receives a chosen text value as a single string.
 */
package com.valnorel.app.module.projectdetail;

public interface TextChoiceListener {
	public void onTextChosen(String value);
}
