/*
 * Callback with a positive and a negative action, each taking no arguments and returning nothing.
 */
package com.valnorel.app.activity;

public interface ExhibitionActionCallback {

	void onPositive();

	void onNegative();

}
