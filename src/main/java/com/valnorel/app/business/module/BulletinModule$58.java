/*
 * Failure handler that maps field names found in the error text to specific validation toasts,
 * then forwards the code to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$58 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$58(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String error) {
        if (error != null) {
            // The checks run in order and only the first match shows a toast; e.g. text naming
            // both post_code and email shows only the post-code message. Text naming none of these
            // fields shows no toast.
            if (error.contains("post_code")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_post_code));
            } else if (error.contains("email")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_email));
            } else if (error.contains("phone_number_2")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_phone));
            } else if (error.contains("phone_number_1")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_phone));
            }
        }
        // This runs whether or not a toast was shown, including when error is null.
        if (this.errorCallback != null) {
            this.errorCallback.onError(code);
        }
    }
}
