/*
 * Success handler that turns the JSON object response into a PlanNewInfo through the module's
 * cachePlanNew, passing true as its second argument, and hands the result to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$3
    implements DataCallback.SuccessCallback
{

    BulletinModule$3(BulletinModule bulletinmodule, ModuleCallback.PlanNewInfoCallback plannewinfocallback)
    {
        module = bulletinmodule;
        callback = plannewinfocallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        PlanNewInfo plannewinfo;
        // A null body leaves this null and the callback is still invoked, so callers must accept a
        // null PlanNewInfo.
        plannewinfo = null;
        if(jsonobject != null)
            try
            {
                plannewinfo = module.cachePlanNew(jsonobject.toString(), true);
            }
            catch(Exception exception)
            {
                // a response that cannot be parsed is passed on as null
            }
        if(callback != null)
            callback.onSuccess(plannewinfo);
    }

    final BulletinModule module;
    final ModuleCallback.PlanNewInfoCallback callback;
}
