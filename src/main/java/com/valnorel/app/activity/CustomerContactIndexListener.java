/*
 * Scrolls the contact list to the first item under the letter touched on the index bar. Only the
 * first character is used, and a position of -1 leaves the list where it is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.contact.TouchingLetterListener;

class CustomerContactIndexListener
        implements TouchingLetterListener
{
    CustomerContactIndexListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onTouchingLetterChanged(String s)
    {
        int i = activity.adapter.getPositionForSection(s.charAt(0));
        if(i != -1)
            activity.listView.setSelection(i);
    }

    final CustomerContactActivity activity;
}
