/*
 * Error callback tied to a prompt mask layout; onError ignores every error code and changes
 * nothing.
 */
package com.valnorel.app.baseView;

import com.valnorel.app.business.module.ModuleCallback;

class UpgradeErrorCallback implements ModuleCallback.ErrorCallback {
    final PromptMaskLayout layout;

    UpgradeErrorCallback(PromptMaskLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onError(int errorCode) {
    }
}
