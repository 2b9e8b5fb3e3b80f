/*
 * When the province-ranking request fails, still reports tab 0 to the layout's tab listener, if
 * one is set. The error code is ignored.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.business.module.ModuleCallback;

class ProvinceErrorCallback implements ModuleCallback.ErrorCallback {

	final HomeRankingLayout owner;

	ProvinceErrorCallback(HomeRankingLayout homerankinglayout)
	{
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onError(int error) {
		if (owner.listener != null) {
			owner.listener.onTabSelected(0);
		}
	}
}
