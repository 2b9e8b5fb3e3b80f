/*
 * When a Responsible loads, appends the contacts captured at construction to its contacters. It
 * then reports the merged Responsible to the popup's selectionListener, if one is set, and hides
 * the popup.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.ModuleCallback.ResponsibleCallback;
import com.valnorel.app.business.module.TaskInfo.Responsible;

import java.util.List;

class ContactPopupResponsibleCallback implements ResponsibleCallback {
	final ProjectInfomationAddContactPopupView popupView;
	final List contacts;

	ContactPopupResponsibleCallback(
			ProjectInfomationAddContactPopupView projectInfomationAddContactPopupView,
			List contacts) {
		this.popupView = projectInfomationAddContactPopupView;
		this.contacts = contacts;
	}

	@Override
	public void onSuccess(Responsible t) {
		// The contacts are appended before the listener is notified, so the listener receives a
		// Responsible that already holds them; the raw List is added without a type check.
		t.contacters.addAll(this.contacts);
		if (popupView.selectionListener != null) {
			popupView.selectionListener.onResponsibleChanged(t);
		}
		popupView.hide();
	}
}
