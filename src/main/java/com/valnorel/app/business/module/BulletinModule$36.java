/*
 * Failure handler that shows no message and only forwards the error code to the caller's
 * ErrorCallback, skipping the call when none was supplied; the text is dropped.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$36
    implements DataCallback.FailureCallback
{

    BulletinModule$36(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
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
