/*
 * Lets a tap on an enterprise contact's first row pass the contact's name, or a tap on its second
 * row pass its phone, to the contact's string-choice listener, looking the value up in the
 * contact's data map.
 */
package com.valnorel.app.module.projectdetail;

import android.text.TextUtils;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class EnterpriseContactClickListener extends ThrottledClickListener {

	final EnterpriseContact contact;

	EnterpriseContactClickListener(EnterpriseContact contact) {
		this.contact = contact;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.rowOne:
			if (contact.clickListener != null) {
				// The map key is the text of a string resource, so the lookup only finds values
				// stored under that same text. A missing or empty value, or no listener set, makes
				// the tap do nothing.
				if (!TextUtils.isEmpty((String) contact.dataMap.get(contact.getResources().getString(R.string.filed_projectDetail_contactName)))) {
					try {
						contact.clickListener
								.onStringChosen((String) contact.dataMap.get(contact.getResources().getString(R.string.filed_projectDetail_contactName)));
					} catch (Exception ex) {
					}
				}
			}
			break;
		case R.id.rowTwo:
			if (contact.clickListener != null) {
				if (!TextUtils.isEmpty((String) contact.dataMap.get(contact.getResources().getString(R.string.filed_projectDetail_contactPhone)))) {
					try {
						contact.clickListener
								.onStringChosen((String) contact.dataMap.get(contact.getResources().getString(R.string.filed_projectDetail_contactPhone)));
					} catch (Exception ex) {
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
