/*
 * Failure handler for ConvertBulletinClickListener's count request; it ignores the error code, so
 * nothing is shown or opened.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ConvertBulletinErrorCallback implements ErrorCallback {
    final ConvertBulletinClickListener listener;

    ConvertBulletinErrorCallback(ConvertBulletinClickListener listener) {
        this.listener = listener;
    }

    public void onError(int error) {
    }
}
