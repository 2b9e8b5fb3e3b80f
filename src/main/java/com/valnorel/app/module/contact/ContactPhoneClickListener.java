/*
 * Forwards a phone-icon click to the adapter's PhoneCallListener with the first phone number of
 * the contact at the position captured when the row was bound.
 */
package com.valnorel.app.module.contact;

import android.view.View;

//联系人电话点击
class ContactPhoneClickListener implements View.OnClickListener {
	/*--------------------变量*/
	final ContactAdapter adapter;
    final int position;
	/*--------------------链接*/
	ContactPhoneClickListener(ContactAdapter adapter,int position) {
		this.adapter = adapter;
        this.position = position;
	}
	@Override
	public void onClick(View view) {
		if(adapter.phoneListener != null){
			// The contact is looked up at click time, so this reads the adapter's current list at
			// that index.
			adapter.phoneListener.onPhoneCall(adapter.contacts.get(position).getPhone_number_1());
		}
	}
}
