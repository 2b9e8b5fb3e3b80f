/*
 * Failure handler that tells the caller first and only then picks a toast.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

class BulletinModule$34
    implements DataCallback.FailureCallback
{

    BulletinModule$34(BulletinModule bulletinmodule, ModuleCallback.ErrorCallback errorcallback)
    {
        module = bulletinmodule;
        callback = errorcallback;
    }

    @Override
    public void onFailure(int i, String s)
    {
        // Unlike most failure handlers here, the ErrorCallback runs before any message is shown.
        if(callback != null)
            callback.onError(i);
        // For codes other than 401, 403, 500 and 502, the text s decides between two resource
        // strings: one when it contains the fixed phrase below, otherwise the generic message.
        if(i != 401 && i != 403 && i != 500 && i != 502)
            if(s.contains("\u6CA1\u6709\u6743\u9650"))
                GlobalStore.getMessageHelper().showToast(App.getString2(2131100140));
            else
                GlobalStore.getMessageHelper().showToast(App.getString2(2131100136));
    }

    final BulletinModule module;
    final ModuleCallback.ErrorCallback callback;
}
