package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * empty_error_callback
 */
class EmptyErrorCallback implements ModuleCallback.ErrorCallback
{
    final BulletinItemClickListener parent;

    EmptyErrorCallback(BulletinItemClickListener parent)
    {
        this.parent = parent;
    }

    /**
     * Does nothing; the loading view set by the click is left as it is.
     */
    public void onError(int errorCode)
    {
    }
}
