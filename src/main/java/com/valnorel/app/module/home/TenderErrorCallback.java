/*
 * When the tender-ranking request fails, still reports tab 2 to the layout's tab listener, if one
 * is set. The error code is ignored.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.business.module.ModuleCallback;

class TenderErrorCallback implements ModuleCallback.ErrorCallback {
	final HomeRankingLayout owner;

	TenderErrorCallback(HomeRankingLayout homerankinglayout) {
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onError(int error) {
		if (owner.listener != null) {
			owner.listener.onTabSelected(2);
		}
	}
}
