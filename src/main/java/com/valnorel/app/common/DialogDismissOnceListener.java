/*
 * Dismisses the dialog fixed at construction on each click; nothing here stops later clicks, and
 * each one calls dismiss again.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.view.View;

//点击事件实现
class DialogDismissOnceListener implements View.OnClickListener {

	DialogDismissOnceListener(MessageHelper messagehelp, Dialog dialog) {
		helper = messagehelp;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}

	final MessageHelper helper;
	final Dialog dialog;
}
