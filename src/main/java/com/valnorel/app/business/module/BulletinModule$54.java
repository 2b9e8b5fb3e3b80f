/*
 * Failure handler that forwards only the code to the caller's error callback, showing no toast and
 * ignoring the message text.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$54 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$54(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String message) {
        // No code is filtered here, so every failure reaches onError when a callback exists.
        if (this.errorCallback != null) {
            this.errorCallback.onError(code);
        }
    }
}
