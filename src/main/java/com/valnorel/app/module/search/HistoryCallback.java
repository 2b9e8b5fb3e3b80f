/*
 * Receives a history row's title when that row's delete icon is tapped.
 */
package com.valnorel.app.module.search;

public interface HistoryCallback{
    public void onItemClick(String title);
}
