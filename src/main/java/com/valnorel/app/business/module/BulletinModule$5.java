/*
 * Success handler for a paged bulletin request that rebuilds or extends the module's shared
 * bulletinList from the response's "results" array, keeps bulletinLoadable in step, and then hands
 * the whole accumulated list to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$5 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.BulletinListCallback listCallback;
    final int page;

    BulletinModule$5(BulletinModule bulletinModule, int page, ModuleCallback.BulletinListCallback bulletinListCallback) {
        this.module = bulletinModule;
        this.page = page;
        this.listCallback = bulletinListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) throws JSONException {
        JSONArray bulletinResults;
        // Page 1 starts a fresh list and re-enables loading so that later pages append; e.g. page
        // 1 with 10 items then page 2 with 10 leaves 20 entries.
        if (this.page == 1) {
            this.module.bulletinList.clear();
            this.module.bulletinLoadable = true;
        }
        if (!(response == null || (bulletinResults = response.getJSONArray("results")) == null)) {
            // An empty results array marks the end of paging, and bulletinLoadable stays false
            // until a later page-1 load resets it.
            if (bulletinResults.length() == 0) {
                this.module.bulletinLoadable = false;
            } else {
                for (int i = 0; i < bulletinResults.length(); i++) {
                    this.module.bulletinList.add(this.module.cacheBulletin(bulletinResults.get(i).toString(), false));
                }
            }
        }
        // The caller gets the module's own list object, so later page loads change what it holds.
        if (this.listCallback != null) {
            this.listCallback.onSuccess(this.module.bulletinList);
        }
    }
}
