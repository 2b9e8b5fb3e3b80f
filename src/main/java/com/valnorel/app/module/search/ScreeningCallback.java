/*
 * Receives the chosen category code and name, secondary code, and time range.
 */
package com.valnorel.app.module.search;

public interface ScreeningCallback {
    void onFilter(String categoryCode, String categoryName, String secondCode, String startTime, String endTime);
}
