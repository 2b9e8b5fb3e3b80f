/*
 * Failure handler that shows a toast, using a resource string of its own, only for code 400, and
 * forwards every code to the caller's ErrorCallback; all other codes pass without a message.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$40
    implements DataCallback.FailureCallback
{

    BulletinModule$40(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        if(i == 400)
            GlobalStore.getMessageHelper().showToast(App.getString2(2131100135));
        if(callback != null)
            callback.onError(i);
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
