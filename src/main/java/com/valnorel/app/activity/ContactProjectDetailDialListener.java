/*
 * Dials whatever number the detail screen's bottom popup currently shows as its OK text, which
 * ContactProjectDetailPhoneCallback sets just before showing the popup.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class ContactProjectDetailDialListener
        implements android.view.View.OnClickListener
{
    ContactProjectDetailDialListener(ContactProjectDetailPhoneCallback owner) {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        Utility.dial(owner.activity, owner.activity.bottomPopup.getOKText());
    }

    final ContactProjectDetailPhoneCallback owner;
}
