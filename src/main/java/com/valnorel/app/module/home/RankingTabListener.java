/*
 * Receives the ranking tab index that the ranking callbacks report after each load or failure.
 */
package com.valnorel.app.module.home;

public interface RankingTabListener {
	public void onTabSelected(int index);
}
