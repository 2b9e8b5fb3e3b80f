/*
 * Error callback for the popup's person request; it ignores the error, so the popup keeps whatever
 * list it already had.
 */
package com.valnorel.app.module.userinfo;

import com.valnorel.app.business.module.ModuleCallback;

class PopupErrorCallback implements ModuleCallback.ErrorCallback {
	final InforiorsPopupView popupView;

	PopupErrorCallback(InforiorsPopupView p_popupView) {
		popupView = p_popupView;
	}

	@Override
	public void onError(int errorId) {
	}
}
