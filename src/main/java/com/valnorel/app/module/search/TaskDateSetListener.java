/*
 * Writes the picked date into dateView as year-month-day; the picker's month counts from 0, so one
 * is added, and values are not zero padded.
 */
package com.valnorel.app.module.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class TaskDateSetListener implements DatePickerDialog.OnDateSetListener {

    final SearchTaskView taskView;
    final TextView dateView;

    TaskDateSetListener(SearchTaskView taskView, TextView dateView) {
        this.taskView = taskView;
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.dateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }
}
