/*
 * When a company is picked, stores its name as the activity's tenderAmount and shows it in the
 * tender item under the amount_tender label.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ItemSelectedListener;

/**
 * Company selection of {@link com.valnorel.app.activity.ReadActivity}.
 */
class ReadCompanySelectCallback implements ItemSelectedListener {

    final ReadActivity activity;

    ReadCompanySelectCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        // The item must be a ContactInfo.Company; any other type throws ClassCastException here.
        ContactInfo.Company company = (ContactInfo.Company) item;
        activity.tenderAmount = company.name;
        activity.tenderItem.setData(activity.getString(R.string.amount_tender), activity.tenderAmount);
    }
}
