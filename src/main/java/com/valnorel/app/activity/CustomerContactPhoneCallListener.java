/*
 * Forwards a phone-call request from the contact list to the activity's showConfirm, passing mode
 * 1 and the number.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.contact.PhoneCallListener;

class CustomerContactPhoneCallListener
        implements PhoneCallListener
{
    CustomerContactPhoneCallListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onPhoneCall(String s)
    {
        activity.showConfirm(1, s);
    }

    final CustomerContactActivity activity;
}
