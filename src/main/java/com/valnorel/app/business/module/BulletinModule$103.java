/*
 * Success handler that turns each entry of the response's "results" array into a HotWinnerInfo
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

class BulletinModule$103 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.HotWinnerCallback callback;

	BulletinModule$103(final BulletinModule module,final ModuleCallback.HotWinnerCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) throws JSONException {
		// A null response yields an empty list, not null.
		List <HotWinnerInfo> list = new ArrayList <HotWinnerInfo> ();
		
		if (jsonObject != null) {
			// A missing "results" key makes getJSONArray throw JSONException, which skips the
			// callback.
			JSONArray results = jsonObject.getJSONArray("results");
			for(int i=0;i<results.length();i++) {
				HotWinnerInfo info = new Gson().fromJson(results.getString(i), HotWinnerInfo.class);
				list.add(info);
			}
		}
		if (callback != null) {
			callback.onSuccess(list);
		}
	}
}
