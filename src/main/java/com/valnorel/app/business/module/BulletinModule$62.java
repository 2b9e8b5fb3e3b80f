/*
 * Failure handler that picks a validation toast from field names in the error text and then
 * forwards the code to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$62 implements DataCallback.FailureCallback {
    final BulletinModule module;
    final ModuleCallback.ErrorCallback errorCallback;

    BulletinModule$62(BulletinModule bulletinModule, ModuleCallback.ErrorCallback errorCallback) {
        this.module = bulletinModule;
        this.errorCallback = errorCallback;
    }

    @Override // com.valnorel.app.datasource.DataCallback.FailureCallback
    public void onFailure(int code, String error) {
        if (error != null) {
            // post_code is checked first, so text mentioning both post_code and phone_numbers
            // shows only the post-code message.
            if (error.contains("post_code")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_post_code));
            } else if (error.contains("phone_numbers") || error.contains("fax_number")) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mismatch_phone));
            }
        }
        // Reached on every path, with or without a toast.
        if (this.errorCallback != null) {
            this.errorCallback.onError(code);
        }
    }
}
