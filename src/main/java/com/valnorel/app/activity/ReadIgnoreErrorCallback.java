/*
 * Error callback whose onError does nothing, so a failed request it is attached to causes no
 * visible change on the read activity.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 * Empty implementation
 */
class ReadIgnoreErrorCallback implements ModuleCallback.ErrorCallback {

    final ReadActivity activity;

    ReadIgnoreErrorCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
    }
}
