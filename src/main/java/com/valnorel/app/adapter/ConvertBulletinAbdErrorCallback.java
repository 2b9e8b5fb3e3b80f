/*
 * Failure handler for ConvertBulletinAbdClickListener's count request; it ignores the error code,
 * so nothing is shown or opened.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ConvertBulletinAbdErrorCallback implements ErrorCallback {
    final ConvertBulletinAbdClickListener listener;

    ConvertBulletinAbdErrorCallback(ConvertBulletinAbdClickListener listener) {
        this.listener = listener;
    }

    public void onError(int error) {
    }
}
