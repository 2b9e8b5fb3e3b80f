/*
 * Writes the date picked on the contact edit screen into the activity's birth fields and shows it
 * in birthdateText as year-month-day, with month and day zero-padded to two digits.
 */
package com.valnorel.app.activity;

import android.widget.DatePicker;

class ContactEditDateSetListener
        implements android.app.DatePickerDialog.OnDateSetListener
{
    ContactEditDateSetListener(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        activity.birthYear = i;
        activity.birthMonth = j;
        activity.birthDay = k;
        // The picker's month is zero-based, so 1 is added before display. The four branches cover
        // each padding combination: month index 8 and day 7 give the suffix -09-07, while month
        // index 10 and day 15 give -11-15.
        if(activity.birthMonth + 1 < 10 && activity.birthDay >= 10)
            activity.birthdateText.setText((new StringBuilder()).append(activity.birthYear).append("-0").append(activity.birthMonth + 1).append("-").append(activity.birthDay).toString());
        else
        if(activity.birthMonth + 1 < 10 && activity.birthDay < 10)
            activity.birthdateText.setText((new StringBuilder()).append(activity.birthYear).append("-0").append(activity.birthMonth + 1).append("-0").append(activity.birthDay).toString());
        else
        if(activity.birthMonth + 1 >= 10 && activity.birthDay < 10)
            activity.birthdateText.setText((new StringBuilder()).append(activity.birthYear).append("-").append(activity.birthMonth + 1).append("-0").append(activity.birthDay).toString());
        else
        if(activity.birthMonth + 1 >= 10 && activity.birthDay >= 10)
            activity.birthdateText.setText((new StringBuilder()).append(activity.birthYear).append("-").append(activity.birthMonth + 1).append("-").append(activity.birthDay).toString());
    }

    final ContactEditActivity activity;
}
