/*
 * When a value is picked, sets it as the detail activity's bottom-popup OK text, attaches a new OK
 * listener and shows the popup.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.contact.ValueSelectedListener;

class PhoneDialogCallback implements ValueSelectedListener {
	
	final CustomerDetailActivity detailActivity;
	
	PhoneDialogCallback(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onValueSelected(String value) {
		detailActivity.bottomPopup.setOKText(value);
		detailActivity.bottomPopup
				.setOKListener(new PhoneDialogOkClickListener(this));
		detailActivity.bottomPopup.show();
	}

}
