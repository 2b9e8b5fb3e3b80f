/*
 * Stores the response's "contact" field as the module's contactCount, which optInt sets to 0 when
 * the field is absent, then signals the caller with no payload.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$35
    implements DataCallback.SuccessCallback
{

    BulletinModule$35(BulletinModule bulletinmodule, ModuleCallback.VoidCallback voidcallback)
    {
        module = bulletinmodule;
        callback = voidcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        module.contactCount = jsonobject.optInt("contact");
        if(callback != null)
            callback.onSuccess();
    }

    final BulletinModule module;
    final ModuleCallback.VoidCallback callback;
}
