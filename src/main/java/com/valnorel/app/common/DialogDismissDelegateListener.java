/*
 * Click handler that first dismisses its dialog and then, when a second listener was supplied,
 * forwards the same clicked view to it, so the dialog is already closing when that listener runs.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.view.View;

class DialogDismissDelegateListener implements View.OnClickListener {

	DialogDismissDelegateListener(MessageHelper messagehelp, Dialog dialog, View.OnClickListener onclicklistener) {
		helper = messagehelp;
		this.dialog = dialog;
		listener = onclicklistener;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}

	final MessageHelper helper;
	final Dialog dialog;
	final View.OnClickListener listener;
}
