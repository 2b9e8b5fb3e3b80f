/*
 * Success handler for a paged responsible list. Page 1 clears the module's pendingTasks and
 * re-enables hasBeenCancelLoadable, each page appends items parsed by cacheResponsible, and an
 * empty page turns further loading off.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$67 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final int page;
    final ModuleCallback.ResponsibleListCallback responsibleListCallback;

    BulletinModule$67(BulletinModule bulletinModule, int page, ModuleCallback.ResponsibleListCallback responsibleListCallback) {
        this.module = bulletinModule;
        this.page = page;
        this.responsibleListCallback = responsibleListCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) throws JSONException {
        // Resetting on page 1 keeps refreshes from stacking on old data; e.g. page 1 with 20 items
        // then page 2 with 5 leaves 25 entries.
        if (this.page == 1) {
            this.module.pendingTasks.clear();
            this.module.hasBeenCancelLoadable = true;
        }
        if (response != null) {
            JSONArray array = response.getJSONArray("results");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    this.module.pendingTasks.add(this.module.cacheResponsible(array.getJSONObject(i).toString(), false));
                }
            } else {
                // Only an empty results array clears the flag; a short but non-empty page leaves
                // it true.
                this.module.hasBeenCancelLoadable = false;
            }
        }
        // The caller receives the module's own pendingTasks list, even when response was null.
        if (this.responsibleListCallback != null) {
            this.responsibleListCallback.onSuccess(this.module.pendingTasks);
        }
    }
}
