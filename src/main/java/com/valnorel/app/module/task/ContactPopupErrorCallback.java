/*
 * Error callback for the add-contact popup whose onError ignores the code and changes nothing, so
 * the popup stays as it is.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ContactPopupErrorCallback implements ErrorCallback {
	final ProjectInfomationAddContactPopupView popupView;

	ContactPopupErrorCallback(ProjectInfomationAddContactPopupView popupView) {
		this.popupView = popupView;
	}

	@Override
	public void onError(int code) {
	}
}
