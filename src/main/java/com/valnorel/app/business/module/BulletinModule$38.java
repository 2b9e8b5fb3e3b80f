/*
 * Failure handler with no toast: it passes the error code to the caller's ErrorCallback if there
 * is one and discards the message string.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$38
    implements DataCallback.FailureCallback
{

    BulletinModule$38(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        if(callback != null)
            callback.onError(i);
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
