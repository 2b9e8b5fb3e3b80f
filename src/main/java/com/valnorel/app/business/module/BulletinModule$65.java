/*
 * Success handler for a delete-enterprises request: each object in the returned array names an
 * enterprise id, and that enterprise is dropped from both the enterprises map and enterpriseList
 * before the remaining list is passed to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$65 implements DataCallback.SuccessArrayCallback {
    final BulletinModule module;
    final ModuleCallback.EnterpriseListCallback enterpriseListCallback;

    BulletinModule$65(BulletinModule bulletinModule, ModuleCallback.EnterpriseListCallback enterpriseListCallback) {
        this.module = bulletinModule;
        this.enterpriseListCallback = enterpriseListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessArrayCallback
    public void onSuccess(JSONArray response) throws JSONException {
        if (response != null) {
            for (int i = 0; i < response.length(); i++) {
                String enterpriseId = response.getJSONObject(i).optString("id");
                // Ids missing from the map are ignored, so repeated or unknown ids cause no error.
                if (this.module.enterprises.containsKey(enterpriseId)) {
                    // The list entry is looked up through the map, so it is removed before the map
                    // entry.
                    this.module.enterpriseList.remove(this.module.enterprises.get(enterpriseId));
                    this.module.enterprises.remove(enterpriseId);
                }
            }
        }
        // This still fires when response is null, with the list unchanged.
        if (this.enterpriseListCallback != null) {
            this.enterpriseListCallback.onSuccess(this.module.enterpriseList);
        }
    }
}
