/*
 * Error callback for BulletinDetailActivity's content request; it ignores every error code and
 * leaves the content view as it is.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

class BulletinContentErrorCallback implements ModuleCallback.ErrorCallback {
    final BulletinDetailActivity activity;

    BulletinContentErrorCallback(BulletinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
    }
}
