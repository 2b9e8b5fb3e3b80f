/*
 * Failure handler for markDoubt; it ignores the code, so a failed request leaves the label
 * unchanged.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class DoubtMarkErrorCallback implements ErrorCallback {

    final BulletinListAdapter adapter;

    DoubtMarkErrorCallback(BulletinListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onError(int error) {
    }
}
