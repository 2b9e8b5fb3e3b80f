/*
 * On OK, dials whatever text the bottom popup shows at click time, reaching the detail activity
 * through the parent callback.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class PhoneDialogOkClickListener implements View.OnClickListener {

	final PhoneDialogCallback parentListener;

	PhoneDialogOkClickListener(PhoneDialogCallback callback) {
		parentListener = callback;
	}

	@Override
	public void onClick(View v) {
		Utility.dial(parentListener.detailActivity,
				parentListener.detailActivity.bottomPopup.getOKText());
	}

}
