/*
 * Routes clicks on the new-contact form's rows through ThrottledClickListener's onSafeClick: each
 * row opens its picker or popup and logs a tracking event, and the submit button calls submit.
 */
package com.valnorel.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class NewContactToolbarClickListener extends ThrottledClickListener {

    final NewContactActivity activity;

    NewContactToolbarClickListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        switch (view.getId()) {
            case R.id.enterprise_layout:
                activity.companySelectView.show();
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPageCompanyInput);
                break;
            case R.id.gender_layout:
                // The soft keyboard is asked to hide from the focused view's window before the
                // gender popup is shown.
                InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                activity.sexPopup.show();
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPageSexInput);
                break;
            // The row with this id opens the birthdate picker and logs the same birthday event as
            // the birthday field's focus listener.
            case R.id.return2_sex_row_layout:
                activity.birthdatePicker.show();
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusAddConnectPageBirthdayInput);
                break;
            // Submitting logs no event; ids not listed fall through the switch and do nothing.
            case R.id.submitButton:
                activity.submit();
                break;
        }
    }
}
