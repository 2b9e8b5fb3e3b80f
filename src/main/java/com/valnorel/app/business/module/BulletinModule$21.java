/*
 * Success handler that converts each object in the array through the module's cacheContact with
 * false and delivers the resulting contacts, in array order, to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$21 implements DataCallback.SuccessArrayCallback {
	final BulletinModule module;
	final ModuleCallback.ContactListCallback callback;

	BulletinModule$21(final BulletinModule module,final ModuleCallback.ContactListCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONArray jsonarray) throws JSONException {
		// A null array gives the callback an empty list.
		List list = new ArrayList();

		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				// getJSONObject throws JSONException on an element that is not an object, which
				// leaves onSuccess before the callback runs.
				ContactInfo.Contact contact = module.cacheContact(
						jsonarray.getJSONObject(i).toString(), false);
				list.add(contact);
			}

		}
		if (callback != null) {
			callback.onSuccess(list);
		}
	}
}
