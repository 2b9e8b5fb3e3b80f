/*
 * Stores the date picked for a new contact on the activity and shows it as a zero-padded
 * year-month-day string in sexRowText.
 */
package com.valnorel.app.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class NewContactDateSetListener implements DatePickerDialog.OnDateSetListener {

    final NewContactActivity activity;

    NewContactDateSetListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The raw picker values are kept as given: month stays 0-based and the day goes into
        // selectedPage.
        activity.pickedYear = year;
        activity.pickedMonth = month;
        activity.selectedPage = day;

        // Format as yyyy-MM-dd, zero-padding month (0-based from the picker) and day
        if (activity.pickedMonth + 1 < 10 && day >= 10) {
            // Example: month 2 and day 15 give Y-03-15; month 2 and day 5 give Y-03-05.
            activity.selectedCompanyName = activity.pickedYear + "-0" + (activity.pickedMonth + 1) + "-" + day;
        } else if (activity.pickedMonth + 1 < 10 && day < 10) {
            activity.selectedCompanyName = activity.pickedYear + "-0" + (activity.pickedMonth + 1) + "-0" + day;
        } else if (activity.pickedMonth + 1 >= 10 && day < 10) {
            // Example: month 10 and day 5 give Y-11-05, with no pad on the month.
            activity.selectedCompanyName = activity.pickedYear + "-" + (activity.pickedMonth + 1) + "-0" + day;
        } else {
            activity.selectedCompanyName = activity.pickedYear + "-" + (activity.pickedMonth + 1) + "-" + day;
        }

        activity.sexRowText.setText(activity.selectedCompanyName);
    }
}
