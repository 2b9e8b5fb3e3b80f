/*
 * Failure handler for ConvertBulletinWinClickListener's count request; it ignores the error code,
 * so nothing is shown or opened.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ConvertBulletinWinErrorCallback implements ErrorCallback {
    final ConvertBulletinWinClickListener listener;

    ConvertBulletinWinErrorCallback(ConvertBulletinWinClickListener listener) {
        this.listener = listener;
    }

    public void onError(int error) {
    }
}
