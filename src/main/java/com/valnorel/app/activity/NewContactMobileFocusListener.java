/*
 * Focus listener on a new-contact field that records the phone-input tracking event each time the
 * field gains focus.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class NewContactMobileFocusListener implements View.OnFocusChangeListener {

    final NewContactActivity activity;

    NewContactMobileFocusListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus records nothing; NewContactPhoneFocusListener logs this same event.
        if (hasFocus) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPagePhoneInput);
        }
    }
}
