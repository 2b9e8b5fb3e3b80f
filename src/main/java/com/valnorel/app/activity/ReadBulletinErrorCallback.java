package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 *
 * Errors while loading the bulletin detail are ignored.
 */
class ReadBulletinErrorCallback implements ModuleCallback.ErrorCallback {

    final ReadActivity activity;

    ReadBulletinErrorCallback(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code is ignored. The previous bulletin, if any, stays shown.
     */
    @Override
    public void onError(int code) {
    }
}
