/*
 * Success handler for a paged bulletin request kept in the module's bulletinWinList. Page 1 clears
 * the list and re-enables bulletinWinLoadable, each page appends bulletins parsed by
 * cacheBulletin, and an empty page stops further loading.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$7 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final int page;
    final ModuleCallback.BulletinListCallback listCallback;

    BulletinModule$7(BulletinModule bulletinModule, int page, ModuleCallback.BulletinListCallback bulletinListCallback) {
        this.module = bulletinModule;
        this.page = page;
        this.listCallback = bulletinListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) throws JSONException {
        if (this.page == 1) {
            this.module.bulletinWinList.clear();
            this.module.bulletinWinLoadable = true;
        }
        // getJSONArray throws JSONException if "results" is missing or not an array, and the
        // exception leaves onSuccess before the callback.
        JSONArray bulletinResults = response.getJSONArray("results");
        if (bulletinResults != null) {
            // An empty array turns loading off; e.g. page 3 with zero items leaves the list
            // holding what pages 1 and 2 added.
            if (bulletinResults.length() == 0) {
                this.module.bulletinWinLoadable = false;
            } else {
                for (int i = 0; i < bulletinResults.length(); i++) {
                    this.module.bulletinWinList.add(this.module.cacheBulletin(bulletinResults.get(i).toString(), false));
                }
            }
        }
        // The caller receives the whole accumulated list, not only this page.
        if (this.listCallback != null) {
            this.listCallback.onSuccess(this.module.bulletinWinList);
        }
    }
}
