/*
 * Click handler whose single action is to dismiss the dialog passed to its constructor, whichever
 * view was clicked.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	DialogDismissListener(MessageHelper messagehelp, Dialog dialog) {
		helper = messagehelp;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}

	final MessageHelper helper;
	final Dialog dialog;
}
