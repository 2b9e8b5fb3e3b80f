/*
 * Hides the owning ParticipateInPersonNoSelectList when its text_empty view is clicked; clicks on
 * any other view are ignored.
 */
package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class ParticipateNoSelectClickListener extends ThrottledClickListener {
	final ParticipateInPersonNoSelectList noSelectList;

	ParticipateNoSelectClickListener(ParticipateInPersonNoSelectList list) {
		this.noSelectList = list;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.text_empty:
			noSelectList.hide();
			break;
		default:
			break;
		}
	}
}
