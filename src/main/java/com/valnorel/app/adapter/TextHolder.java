/*
 * Caches six text views of one row, along with the PlanAdapter that created it.
 */
package com.valnorel.app.adapter;

import android.widget.TextView;

class TextHolder {
	public TextView firstText, secondText, thirdText, fourthText, fifthText,
			sixthText;
	final PlanAdapter adapter;

	TextHolder(PlanAdapter adapter) {
		this.adapter = adapter;
	}
}
