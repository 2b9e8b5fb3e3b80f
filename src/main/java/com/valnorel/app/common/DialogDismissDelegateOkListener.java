/*
 * Handles clicks the same way as DialogDismissDelegateListener: a null listener turns a click into
 * a plain dismiss, and all three fields are fixed at construction.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.view.View;

// 监听Dialog中的点击事件：关闭Dialog后转交给listener
class DialogDismissDelegateOkListener implements View.OnClickListener {

	DialogDismissDelegateOkListener(MessageHelper messagehelp, Dialog dialog, View.OnClickListener onclicklistener) {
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
