/*
 * Failure handler that shows the generic resource toast unless the code is 401, 403, 500 or 502,
 * and always passes the code to the caller's ErrorCallback when there is one.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$48
    implements DataCallback.FailureCallback
{

    BulletinModule$48(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        if(i != 401 && i != 403 && i != 500 && i != 502)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100136));
        // The caller sees the code even for the four codes that show no toast.
        if(callback != null)
            callback.onError(i);
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
