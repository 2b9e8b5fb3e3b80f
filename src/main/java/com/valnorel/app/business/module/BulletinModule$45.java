/*
 * Maps each element of a JSON array response to a BulletinInfo with Gson and delivers the new list
 * to the caller; the module is neither read nor changed.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class BulletinModule$45
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$45(BulletinModule bulletinmodule, ModuleCallback.BulletinListCallback bulletinlistcallback)
    {
        module = bulletinmodule;
        callback = bulletinlistcallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        List<BulletinInfo> list = new ArrayList<BulletinInfo>();
        // A null array delivers an empty list.
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                // Each element is turned back into JSON text and read by a fresh Gson instance; a
                // malformed element makes fromJson throw, so the callback is not reached.
                BulletinInfo bulletininfo = (new Gson()).fromJson(jsonarray.get(i).toString(), BulletinInfo.class);
                list.add(bulletininfo);
            }

        }
        if(callback != null)
            callback.onSuccess(list);
    }

    final BulletinModule module;
    final ModuleCallback.BulletinListCallback callback;
}
