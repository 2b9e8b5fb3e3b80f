/*
 * Takes the picked date and stores year in year, the zero-based month in sortOrder and the day in
 * maxCount. It builds savedTitle from them and shows it in the released item under the
 * time_release label.
 */
package com.valnorel.app.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valnorel.app.R;

/**
 * datePicker dialog select time callback, formats the date as yyyy-MM-dd
 */
class ReadDatePickerListener implements DatePickerDialog.OnDateSetListener {

    final ReadActivity activity;

    ReadDatePickerListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.year = year;
        activity.sortOrder = monthOfYear;
        activity.maxCount = dayOfMonth;
        // The four branches cover each pairing of one- or two-digit month and day and add a
        // leading zero where needed. The month is shifted by one because DatePickerDialog months
        // run 0 to 11.
        if (activity.sortOrder + 1 < 10 && activity.maxCount >= 10) {
            activity.savedTitle = activity.year + "-0" + (activity.sortOrder + 1)
                    + "-" + activity.maxCount;
            activity.releasedItem.setData(activity.getString(R.string
                    .time_release), activity.savedTitle);
        } else if (activity.sortOrder + 1 < 10 && activity.maxCount < 10) {
            // For example, monthOfYear 2 and dayOfMonth 7 end the title in -03-07.
            activity.savedTitle = activity.year + "-0" + (activity.sortOrder + 1) + "-0" + activity.maxCount;
            activity.releasedItem.setData(activity.getString(R.string
                    .time_release), activity.savedTitle);
        } else if (activity.sortOrder + 1 >= 10 && activity.maxCount < 10) {
            activity.savedTitle = activity.year + "-" + (activity.sortOrder + 1) + "-0" + activity.maxCount;
            activity.releasedItem.setData(activity.getString(R.string
                    .time_release), activity.savedTitle);
        } else {
            // For example, monthOfYear 10 and dayOfMonth 25 end the title in -11-25.
            activity.savedTitle = activity.year + "-" + (activity.sortOrder + 1)
                    + "-" + activity.maxCount;
            activity.releasedItem.setData(activity.getString(R.string
                    .time_release), activity.savedTitle);
        }
    }
}
