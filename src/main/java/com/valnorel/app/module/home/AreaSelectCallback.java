/*
 * Receives the area map chosen in the area selection layout.
 */
package com.valnorel.app.module.home;

import java.util.Map;

public interface AreaSelectCallback{
	public void onAreaSelected(Map<String, String> area);
}
