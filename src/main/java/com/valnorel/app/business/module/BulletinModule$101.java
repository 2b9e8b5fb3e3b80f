/*
 * Success handler that turns each entry of the response's "results" array into a HotTenderInfo
 * with Gson and delivers the list, in response order, to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$101 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.HotTenderCallback callback;

	BulletinModule$101(final BulletinModule module,final ModuleCallback.HotTenderCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) throws JSONException {
		// A null response yields an empty list, not null.
		List <HotTenderInfo> list = new ArrayList <HotTenderInfo> ();
		
		if (jsonObject != null) {
			// getJSONArray throws JSONException when "results" is missing, so the exception leaves
			// onSuccess and the callback is not reached.
			JSONArray results = jsonObject.getJSONArray("results");
			for(int i=0;i<results.length();i++) {
				HotTenderInfo info = new Gson().fromJson(results.getString(i), HotTenderInfo.class);
				list.add(info);
			}
		}
		if (callback != null) {
			callback.onSuccess(list);
		}
	}
}
