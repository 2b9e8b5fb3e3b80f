/*
 * When the proposed-ranking request fails, still reports tab 1 to the layout's tab listener, if
 * one is set. The error code is ignored.
 */
package com.valnorel.app.module.home;

import com.valnorel.app.business.module.ModuleCallback;

class ProposedErrorCallback implements ModuleCallback.ErrorCallback {

	final HomeRankingLayout owner;

	ProposedErrorCallback(HomeRankingLayout homerankinglayout) {
		super();
		owner = homerankinglayout;
	}

	@Override
	public void onError(int error) {
		if (owner.listener != null) {
			owner.listener.onTabSelected(1);
		}
	}
}
