/*
 * Handles a successful version check by copying three strings out of the response's "ret" object
 * into the owning UtilModule, then reporting them to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UtilModule$VersionSuccessCallback implements DataCallback.SuccessCallback {
    final UtilModule module;
    final ModuleCallback.VersionCallback versionCallback;

    UtilModule$VersionSuccessCallback(UtilModule utilmodule, ModuleCallback.VersionCallback versioncallback) {
        this.module = utilmodule;
        this.versionCallback = versioncallback;
    }

    @Override
    public void onSuccess(JSONObject json) throws JSONException {
        // On a null body the module keeps its previous values (initially "1.0.0", "1.0.0" and
        // empty), and the callback still fires with them.
        if (json != null) {
            // getJSONObject and getString throw JSONException when "ret" or a key is missing; a
            // throw part-way leaves the earlier fields updated and skips the callback.
            JSONObject ret = json.getJSONObject("ret");
            this.module.minVersionValue = ret.getString("minVersion");
            this.module.targetVersionValue = ret.getString("targetVersion");
            this.module.downloadUrlValue = ret.getString("downloadUrl");
        }
        if (this.versionCallback != null) {
            // Argument order is target, minimum, URL, which differs from the assignment order
            // above.
            this.versionCallback.onSuccess(this.module.targetVersionValue, this.module.minVersionValue, this.module.downloadUrlValue);
        }
    }
}
