/*
 * Success handler that hands the raw JSONArray straight to the callback without converting it.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;

class BulletinModule$17 implements DataCallback.SuccessArrayCallback {
	final BulletinModule module;
	final ModuleCallback.TaskDynamicsListCallback callback;

	BulletinModule$17(final BulletinModule module,final ModuleCallback.TaskDynamicsListCallback callback) {
		this.module = module;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONArray jsonArray) {
		if (callback != null) {
			
			// A null array produces no callback at all, so the caller hears nothing in that case.
			if(jsonArray != null){
				callback.onSuccess(jsonArray);
			}
		}
	}
}
