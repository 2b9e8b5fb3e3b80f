/*
 * Success handler that parses a JSON array response into a new list of ChargePerson objects
 * through the module's parseChargePerson and delivers that list to the caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$31
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$31(BulletinModule bulletinmodule, ModuleCallback.ChargePersonListCallback chargepersonlistcallback)
    {
        module = bulletinmodule;
        callback = chargepersonlistcallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        // A new list per response means the caller owns the result and the module's
        // chargePersonList is left untouched, unlike the handler that refills that shared list.
        List list = new ArrayList();
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                ChargePerson chargeperson = module.parseChargePerson(jsonarray.get(i).toString());
                list.add(chargeperson);
            }

        }
        // A null array yields an empty list, never null.
        if(callback != null)
            callback.onSuccess(list);
    }

    final BulletinModule module;
    final ModuleCallback.ChargePersonListCallback callback;
}
