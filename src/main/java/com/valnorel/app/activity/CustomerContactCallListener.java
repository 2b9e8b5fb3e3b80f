/*
 * Click handler whose mode and number are fixed at construction: mode 1 dials the number, and any
 * other mode sends it an SMS.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class CustomerContactCallListener
        implements android.view.View.OnClickListener
{
    CustomerContactCallListener(CustomerContactActivity activity, int i, String s) {
        this.activity = activity;
        mode = i;
        number = s;
    }

    public void onClick(View view)
    {
        // Only the exact value 1 selects dialling; 0, 2 or any other int falls to SMS.
        if(mode == 1)
            Utility.dial(activity, number);
        else
            Utility.sms(activity, number);
    }

    final CustomerContactActivity activity;
    final int mode;
    final String number;
}
