/*
 * Error callback for the register screen whose onError does nothing, so a failed request leaves
 * the screen as it is and the code is discarded.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.RegisterActivity}
 *
 * Errors are ignored.
 */
class RegisterIgnoreErrorCallback implements ModuleCallback.ErrorCallback {

    final RegisterActivity activity;

    RegisterIgnoreErrorCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
    }
}
