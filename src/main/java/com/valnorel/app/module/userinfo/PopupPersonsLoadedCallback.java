/*
 * Hands a successfully loaded person list to the popup, which binds it through a new adapter.
 */
package com.valnorel.app.module.userinfo;

import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.List;

class PopupPersonsLoadedCallback implements ModuleCallback.ChargePersonListCallback {
	final InforiorsPopupView popupView;

	PopupPersonsLoadedCallback(InforiorsPopupView p_popupView) {
		popupView = p_popupView;
	}

	@Override
	public void onSuccess(List<ChargePerson> result) {
		popupView.bindPersons(result);
	}
}
