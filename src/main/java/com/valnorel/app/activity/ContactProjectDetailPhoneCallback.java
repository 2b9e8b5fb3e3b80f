/*
 * When a phone number is picked on the detail screen, puts it in the bottom popup's OK text and
 * attaches a ContactProjectDetailDialListener that dials that text. It then shows the popup and
 * logs a dial-button event; a new listener replaces the old one on every selection.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.module.contact.ValueSelectedListener;

class ContactProjectDetailPhoneCallback
        implements ValueSelectedListener
{
    ContactProjectDetailPhoneCallback(ContactProjectDetailActivity activity) {
        this.activity = activity;
    }

    public void onValueSelected(String s)
    {
        activity.bottomPopup.setOKText(s);
        activity.bottomPopup.setOKListener(new ContactProjectDetailDialListener(this));
        activity.bottomPopup.show();
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectDetailPageDialButton);
    }

    final ContactProjectDetailActivity activity;
}
