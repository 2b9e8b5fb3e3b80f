/*
 * Success handler that parses one enterprise from the response, appends it to the module's
 * enterpriseList, and then signals completion.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$61 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.VoidCallback voidCallback;

    BulletinModule$61(BulletinModule bulletinModule, ModuleCallback.VoidCallback voidCallback) {
        this.module = bulletinModule;
        this.voidCallback = voidCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        // For a null response nothing is added and the VoidCallback is not called, so the caller
        // gets no signal.
        if (response != null) {
            this.module.enterpriseList.add(this.module.cacheEnterprise(response.toString(), false));
            if (this.voidCallback != null) {
                this.voidCallback.onSuccess();
            }
        }
    }
}
