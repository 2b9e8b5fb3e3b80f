/*
 * Delivers a map of string results together with an integer count to the caller.
 */
package com.valnorel.app.module.projectdetail;

import java.util.Map;

public interface MapResultCallback {
	public void onResult(Map<String, String> matchResults, int count);
}
