/*
 * Focus listener on a new-contact field that records the postcode-input tracking event each time
 * the field gains focus.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

class NewContactRemarkFocusListener implements View.OnFocusChangeListener {

    final NewContactActivity activity;

    NewContactRemarkFocusListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus records nothing.
        if (hasFocus) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPagePostcodeInput);
        }
    }
}
