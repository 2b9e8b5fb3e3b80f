/*
 * Success handler that shows a fixed resource string as a toast, caches the returned JSON text
 * through the module's cacheResponsible with false as its second argument, and then signals the
 * caller's VoidCallback with no payload.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$27
    implements DataCallback.SuccessCallback
{

    BulletinModule$27(BulletinModule bulletinmodule, ModuleCallback.VoidCallback voidcallback)
    {
        module = bulletinmodule;
        callback = voidcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        GlobalStore.getMessageHelper().showToast(App.getString2(2131100310));
        // A null body skips only the caching step; the toast and the callback still run.
        if(jsonobject != null)
            module.cacheResponsible(jsonobject.toString(), false);
        if(callback != null)
            callback.onSuccess();
    }

    final BulletinModule module;
    final ModuleCallback.VoidCallback callback;
}
