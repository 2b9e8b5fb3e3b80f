/*
 * Success handler that reads the "read_left" integer from the response and passes it to the
 * callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$25 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.SearchCountCallback callback;

	BulletinModule$25(final BulletinModule module,final ModuleCallback.SearchCountCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The count stays 0 for a null response, and optInt also gives 0 when the field is missing
		// or not numeric.
		int count = 0;		
		if(jsonObject != null){
			count = jsonObject.optInt("read_left");
		}
		if(callback != null){
			callback.onSuccess(count);
		}
		
	}
}
