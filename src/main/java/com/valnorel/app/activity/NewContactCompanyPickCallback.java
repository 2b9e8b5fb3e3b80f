/*
 * When a company is picked, stores its id on the activity as enterpriseId and shows its name in
 * the enterprise text.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ItemSelectedListener;

class NewContactCompanyPickCallback implements ItemSelectedListener {

    final NewContactActivity activity;

    NewContactCompanyPickCallback(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object object) {
        // The selected item must be a ContactInfo.Company; any other object throws
        // ClassCastException.
        activity.enterpriseId = ((ContactInfo.Company) object).id;
        activity.enterpriseNameText.setText(((ContactInfo.Company) object).name);
    }
}
