/*
 * Reports a failed bulletin-to-project conversion. Only a 403 code shows a toast with the
 * localized there_is_no_permission string, and every other code is dropped without feedback.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 *
 * after converting bulletin to project with an error.
 */
class ReadConvertError implements ModuleCallback.ErrorCallback {

    final ReadActivity activity;

    ReadConvertError(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        // 403: no permission
        if (code == 403) {
            GlobalStore.getMessageHelper().showToast(
                    activity.getString(R.string.there_is_no_permission));
        }
    }
}
