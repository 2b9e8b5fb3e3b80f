/*
 * Failure handler that shows the server-connection toast for most codes and then forwards the code
 * to the optional error callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$52 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$52(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String error) {
        // The four codes 401, 403, 500 and 502 produce no toast; every other code, including 0 or
        // negative values, does.
        if (code != 401 && code != 403 && code != 500 && code != 502) {
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.server_connection_error));
        }
        if (this.errorCallback != null) {
            this.errorCallback.onError(code);
        }
    }
}
