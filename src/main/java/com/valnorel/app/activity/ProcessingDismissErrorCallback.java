/*
 * On any error it dismisses the global processing indicator through GlobalStore's message helper;
 * the error code does not change what happens.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * processing_dismiss_error_callback
 */
class ProcessingDismissErrorCallback implements ModuleCallback.ErrorCallback
{
    /**
     * Listener that created this callback.
     */
    final AccountLogoutClickListener activity;

    ProcessingDismissErrorCallback(AccountLogoutClickListener activity)
    {
        this.activity = activity;
    }

    public void onError(int errorCode)
    {
        GlobalStore.getMessageHelper().dismissProcessing();
    }
}
