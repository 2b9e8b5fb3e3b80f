/*
 * Success handler for an array response that deserializes each element into a HotProposedInfo with
 * Gson and passes the list, in array order, to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$107 implements DataCallback.SuccessArrayCallback {
	final BulletinModule module;
	final ModuleCallback.HotProposedCallback callback;

	BulletinModule$107(final BulletinModule module,final ModuleCallback.HotProposedCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONArray JSONArray) throws JSONException {
		List <HotProposedInfo> list = new ArrayList <HotProposedInfo> ();

		// A null array gives the callback an empty list.
		if (JSONArray != null) {
			for(int i=0;i<JSONArray.length();i++) {
				// Each element is read back as a JSON string and parsed by a new Gson instance.
				HotProposedInfo info = new Gson().fromJson(JSONArray.getString(i), HotProposedInfo.class);
				list.add(info);
			}
		}
		if (callback != null) {
			callback.onSuccess(list);
		}
	}
}
