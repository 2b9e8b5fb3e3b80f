/*
 * Success handler that updates the contact_count of one cached enterprise, chosen by enterpriseId,
 * from the response's "contact" field, then signals completion.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$53 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final String enterpriseId;
    final ModuleCallback.VoidCallback voidCallback;

    BulletinModule$53(BulletinModule bulletinModule, String enterpriseId, ModuleCallback.VoidCallback voidCallback) {
        this.module = bulletinModule;
        this.enterpriseId = enterpriseId;
        this.voidCallback = voidCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        // The count is written only when the response is non-null and the id is already in the
        // enterprises map; otherwise nothing changes, but the caller is still notified. optString
        // returns a default instead of throwing when "contact" is missing.
        if (!(response == null || !this.module.enterprises.containsKey(this.enterpriseId))) {
            ((EnterpriseInfo.Enterprise) this.module.enterprises.get(this.enterpriseId)).contact_count = response.optString("contact");
        }
        if (this.voidCallback != null) {
            this.voidCallback.onSuccess();
        }
    }
}
