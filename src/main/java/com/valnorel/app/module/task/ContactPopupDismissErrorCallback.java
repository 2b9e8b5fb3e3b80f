/*
 * Error callback that closes the add-contact popup through its hide method whenever a request
 * fails, whatever the error code.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ContactPopupDismissErrorCallback implements ErrorCallback {
	final ProjectInfomationAddContactPopupView popupView;

	ContactPopupDismissErrorCallback(ProjectInfomationAddContactPopupView popupView) {
		this.popupView = popupView;
	}

	@Override
	public void onError(int code) {
		popupView.hide();
	}
}
