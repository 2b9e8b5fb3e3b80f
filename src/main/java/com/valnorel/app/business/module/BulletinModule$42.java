/*
 * Failure handler that shows the generic toast for codes other than 401, 403, 500 and 502, shows a
 * separate toast with an extra resource argument for 403, and forwards every code to the
 * ErrorCallback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$42
    implements DataCallback.FailureCallback
{

    BulletinModule$42(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        if(i != 401 && i != 403 && i != 500 && i != 502)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100136));
        // The two checks are independent, but 403 is excluded from the first, so at most one toast
        // appears for any code.
        if(i == 403)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100135), 0x7f02004c);
        if(callback != null)
            callback.onError(i);
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
