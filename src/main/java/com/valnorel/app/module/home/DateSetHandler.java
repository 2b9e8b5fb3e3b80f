/*
 * Writes the date chosen in a DatePickerDialog into one text view as year-month-day text.
 */
package com.valnorel.app.module.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	
	final SearchHomeMoreFilterLayout owner;
	final TextView dateView;

	DateSetHandler(SearchHomeMoreFilterLayout searchhomemorefilterlayout, TextView textview)
	{
		super();
		owner = searchhomemorefilterlayout;
		dateView = textview;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months start at 0, so 1 is added: month index 0 is shown as 1. Neither month
		// nor day is zero-padded, so a single-digit month or day stays one digit.
		dateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}


}
