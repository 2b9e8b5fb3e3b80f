/*
 * Writes the date picked in a date picker dialog into a text view as year-month-day.
 */
package com.valnorel.app.module.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class TextViewDateSetListener implements DatePickerDialog.OnDateSetListener {

	final SearchHomePlanNewMoreFilterLayout layout;
	final TextView dateText;

	TextViewDateSetListener(SearchHomePlanNewMoreFilterLayout _layout,
			TextView date) {
		this.layout = _layout;
		this.dateText = date;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, hence the plus one; months and days are not zero-padded.
		dateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}

}
