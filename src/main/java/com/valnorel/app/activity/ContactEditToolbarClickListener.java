/*
 * Dispatches throttled clicks on the contact edit screen by view id. One id submits the contact
 * and one shows the birthday date picker; two ids, one of them contactedit_gender, open the gender
 * popup. Both the picker path and the gender path also log a tracking event.
 */
package com.valnorel.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class ContactEditToolbarClickListener extends ThrottledClickListener
{
    ContactEditToolbarClickListener(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onSafeClick(View view)
    {
        switch(view.getId())
        {
        case 2131492941: 
            activity.submitContact();
            break;

        case 2131492932: 
            activity.datePicker.show();
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusEditConnectPageBirthdayInput);
            break;

        // Both ids share this path. The soft keyboard is asked to hide with HIDE_NOT_ALWAYS before
        // the popup shows, and that call reads getCurrentFocus, so some view must hold focus at
        // that moment.
        case 2131492931: 
        case R.id.contactedit_gender:
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.sexPopup.show();
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.focusEditConnectPageSexInput);
            break;
        }
    }

    final ContactEditActivity activity;
}
