/*
 * Sends TrackingEventNames.focusEditConnectPageBriefIntroduceInput to the global statistics helper
 * each time the watched view gains focus (flag true); losing focus records nothing, so one event
 * is logged per focus entry.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class ContactEditTwelfthFocusListener
        implements View.OnFocusChangeListener
{
    ContactEditTwelfthFocusListener(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean flag)
    {
        if(flag)
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusEditConnectPageBriefIntroduceInput);
    }

    final ContactEditActivity activity;
}
