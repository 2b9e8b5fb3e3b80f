/*
 * Failure handler: codes other than 401, 403, 500 and 502 get the generic toast, 403 gets its own
 * toast with an extra resource argument, and the code always reaches the ErrorCallback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$44
    implements DataCallback.FailureCallback
{

    BulletinModule$44(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        if(i != 401 && i != 403 && i != 500 && i != 502)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100136));
        // 403 is excluded from the first check, so this is the only message shown for it.
        if(i == 403)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100135), 0x7f02004c);
        if(callback != null)
            callback.onError(i);
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
