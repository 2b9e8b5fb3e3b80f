/*
 * Focus listener for the new-contact birthday field that records the birthday-input tracking event
 * each time the field gains focus.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class NewContactBirthFocusListener implements View.OnFocusChangeListener {

    final NewContactActivity activity;

    NewContactBirthFocusListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus records nothing.
        if (hasFocus) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPageBirthdayInput);
        }
    }
}
