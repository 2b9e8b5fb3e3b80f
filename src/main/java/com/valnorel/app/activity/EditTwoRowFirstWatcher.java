/*
 * Text watcher that makes the two-row edit activity recompute its confirm state on every text
 * change; the before and after hooks do nothing.
 */
package com.valnorel.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EditTwoRowFirstWatcher implements TextWatcher {

	final EditTwoRowActivity editRowActivity;

	EditTwoRowFirstWatcher(EditTwoRowActivity activity) {
		editRowActivity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editRowActivity.updateConfirmState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
