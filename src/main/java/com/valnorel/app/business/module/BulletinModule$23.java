/*
 * Success handler for a single contact. A non-null response is cached through cacheContact with
 * true, and the result, or null when the response was null, goes to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$23 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.ContactCallback callback;

	BulletinModule$23(final BulletinModule module,final ModuleCallback.ContactCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess( JSONObject jsonObject) {
		ContactInfo.Contact contact = null;

		if (jsonObject != null) {
			contact = module.cacheContact(jsonObject.toString(), true);
		}
		if (callback != null) {
			callback.onSuccess(contact);
		}
		
		
		
	}
}
