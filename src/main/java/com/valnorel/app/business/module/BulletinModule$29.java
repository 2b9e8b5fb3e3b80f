/*
 * Rebuilds the module's shared chargePersonList from a JSON array response and hands that list to
 * the caller. Each element is turned back into text, parsed by the module's parseChargePerson and
 * appended in array order.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$29
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$29(BulletinModule bulletinmodule, ModuleCallback.ChargePersonListCallback chargepersonlistcallback)
    {
        module = bulletinmodule;
        callback = chargepersonlistcallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        // Clearing first means a null array leaves the list empty rather than stale, and the
        // callback still runs.
        module.chargePersonList.clear();
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                ChargePerson chargeperson = module.parseChargePerson(jsonarray.get(i).toString());
                module.chargePersonList.add(chargeperson);
            }

        }
        // Callers receive the module's own list, not a copy, so the next response through this
        // handler clears what they hold.
        if(callback != null)
            callback.onSuccess(module.chargePersonList);
    }

    final BulletinModule module;
    final ModuleCallback.ChargePersonListCallback callback;
}
