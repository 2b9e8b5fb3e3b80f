/*
 * Success handler that never reads the response body and only signals completion through the
 * optional VoidCallback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$55 implements DataCallback.SuccessCallback {
    final BulletinModule module;
    final ModuleCallback.VoidCallback voidCallback;

    BulletinModule$55(BulletinModule bulletinModule, ModuleCallback.VoidCallback voidCallback) {
        this.module = bulletinModule;
        this.voidCallback = voidCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.SuccessCallback
    public void onSuccess(JSONObject response) {
        // This runs even for a null response, since the body is unused; with a null voidCallback
        // the handler does nothing.
        if (this.voidCallback != null) {
            this.voidCallback.onSuccess();
        }
    }
}
