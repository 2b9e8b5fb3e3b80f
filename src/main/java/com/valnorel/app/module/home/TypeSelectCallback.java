/*
 * Receives the code/name map of the type row the user tapped.
 */
package com.valnorel.app.module.home;

import java.util.Map;

public interface TypeSelectCallback {
	public void onTypeSelected(Map<String, String> typeInfo);
}
