/*
 * Success handler for a single responsible item. A non-null response is cached through
 * cacheResponsible with true, and the result, or null when the response was null, goes to the
 * callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$15 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final ModuleCallback.ResponsibleCallback callback;

	BulletinModule$15(BulletinModule module, ModuleCallback.ResponsibleCallback responsiblecallback) {
		this.module = module;
		this.callback = responsiblecallback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) {
		TaskInfo.Responsible responsible = null;
		if(jsonObject != null){
			responsible = this.module.cacheResponsible(jsonObject.toString(), true);
		}
		if (this.callback != null) {
			this.callback.onSuccess(responsible);
		}

	}
}
