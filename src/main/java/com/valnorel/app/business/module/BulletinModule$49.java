/*
 * Replaces the module's enterprise list with the "results" array of the response, each entry built
 * and cached through cacheEnterprise with false, and passes the shared enterpriseList to the
 * caller.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$49
    implements DataCallback.SuccessCallback
{

    BulletinModule$49(BulletinModule bulletinmodule, ModuleCallback.EnterpriseListCallback enterpriselistcallback)
    {
        module = bulletinmodule;
        callback = enterpriselistcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
        throws JSONException
    {
        // Both enterpriseList and enterprises are cleared before parsing, so an exception partway
        // leaves only the entries read so far.
        if(module.enterpriseList != null)
            module.enterpriseList.clear();
        if(module.enterprises != null)
            module.enterprises.clear();
        // A missing or non-array "results" key makes getJSONArray throw, so the callback is not
        // called.
        JSONArray jsonarray = jsonobject.getJSONArray("results");
        for(int i = 0; i < jsonarray.length(); i++)
        {
            EnterpriseInfo.Enterprise enterprise = module.cacheEnterprise(jsonarray.get(i).toString(), false);
            module.enterpriseList.add(enterprise);
        }

        if(callback != null)
            callback.onSuccess(module.enterpriseList);
    }

    final BulletinModule module;
    final ModuleCallback.EnterpriseListCallback callback;
}
