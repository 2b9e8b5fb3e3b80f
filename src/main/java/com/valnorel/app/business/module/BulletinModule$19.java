/*
 * Success handler that ignores its response and starts a follow-up request. It calls the module's
 * taskDynamicsRecodeListDetail with the stored type, the "business_id" entry of params and both
 * stored callbacks, so the caller's list result comes from that second call.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import java.util.Map;

import org.json.JSONObject;

class BulletinModule$19 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final int type;
	final Map params;
	final ModuleCallback.TaskDynamicsListCallback listCallback;
	final ModuleCallback.ErrorCallback errorCallback;

	BulletinModule$19(final BulletinModule module,final int type,final Map params,final ModuleCallback.TaskDynamicsListCallback listCallback,final ModuleCallback.ErrorCallback errorCallback) {
		this.module = module;
		this.type = type;
		this.params = params;
		this.listCallback = listCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The cast needs params to hold an Integer under "business_id"; any other type throws
		// ClassCastException, and a missing key passes null.
		module.taskDynamicsRecodeListDetail(type,(Integer) params.get("business_id"),listCallback,errorCallback);	
	}
}
