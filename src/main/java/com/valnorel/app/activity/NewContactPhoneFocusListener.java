/*
 * Focus listener for the new-contact phone field that records the phone-input tracking event each
 * time the field gains focus.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class NewContactPhoneFocusListener implements View.OnFocusChangeListener {

    final NewContactActivity activity;

    NewContactPhoneFocusListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus records nothing; NewContactMobileFocusListener logs this same event.
        if (hasFocus) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPagePhoneInput);
        }
    }
}
