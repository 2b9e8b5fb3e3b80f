/*
 * Success handler that turns a single enterprise response into an EnterpriseInfo.Enterprise
 * through the module's cacheEnterprise and passes it to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$51 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.EnterpriseCallback enterpriseCallback;

    BulletinModule$51(BulletinModule bulletinModule, ModuleCallback.EnterpriseCallback enterpriseCallback) {
        this.module = bulletinModule;
        this.enterpriseCallback = enterpriseCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        // The flag passed to cacheEnterprise is true here, whereas the handler that appends to
        // enterpriseList passes false.
        EnterpriseInfo.Enterprise enterpriese = this.module.cacheEnterprise(response.toString(), true);
        if (this.enterpriseCallback != null) {
            this.enterpriseCallback.onSuccess(enterpriese);
        }
    }
}
