/*
 * Opens the customer contact page for the enterprise shown on the detail activity, passing it in a
 * map under the key "data".
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Throttled click handler for the detail page; only the contact card and the contact count react.
 */
class ContactButtonClickListener extends ThrottledClickListener {
	
	final CustomerDetailActivity detailActivity;
	
	ContactButtonClickListener(CustomerDetailActivity activity)
	{
		detailActivity = activity;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.customer_contact:
		case R.id.customer_contact_count:
			Map<String, Object> contactData = new HashMap<String, Object>();
			// The enterprise field is read at click time, not at construction, so the opened page
			// gets the most recently loaded value.
			contactData.put("data", detailActivity.enterprise);
			GlobalStore.getPageHelper().openPage(
					KEY_PAGEID.PAGE_CUSTOMERCONTACT, contactData);
			break;
		}
	}

}
