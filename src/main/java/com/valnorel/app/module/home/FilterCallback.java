/*
 * Receives a filter's keyword, type and two date strings whenever the filter changes.
 */
package com.valnorel.app.module.home;

public interface FilterCallback {
	public void onFilterChanged(String keyword, String type, String date1, String date2);
}
