/*
 * When the winner-ranking request fails, still reports tab 3 to the layout's tab listener, if one
 * is set. The error code is ignored.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.business.module.ModuleCallback;

class WinnerErrorCallback implements ModuleCallback.ErrorCallback {

	final HomeRankingLayout owner;

	WinnerErrorCallback(HomeRankingLayout homerankinglayout)
	{
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onError(int error) {
		if (owner.listener != null) {
			owner.listener.onTabSelected(3);
		}
	}
}
