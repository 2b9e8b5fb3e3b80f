/*
 * Success handler that removes, from one of the module's Responsible lists, entries whose id
 * equals the "id" of an object in the response array, then passes the raw array on. The type field
 * chooses the list: 1 for responsibleList, 3 for responsibleXiaList, 4 for participateXiaList; any
 * other value changes no list.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$33
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$33(BulletinModule bulletinmodule, int i, ModuleCallback.TaskDynamicsListCallback taskdynamicslistcallback)
    {
        module = bulletinmodule;
        type = i;
        callback = taskdynamicslistcallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        if(type == 1)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Each list entry's unboxed id is compared with optInt("id"), which yields 0 when
                // the key is absent, so an object without an id can only match an entry whose id
                // is 0.
                for(int j = 0; j < module.responsibleList.size(); j++)
                    if(((TaskInfo.Responsible)module.responsibleList.get(j)).id.intValue() == jsonobject.optInt("id"))
                        module.responsibleList.remove(module.responsibleList.get(j));

            }

        } else
        if(type == 3)
        {
            for(int k = 0; k < jsonarray.length(); k++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(k);
                for(int l = 0; l < module.responsibleXiaList.size(); l++)
                    if(((TaskInfo.Responsible)module.responsibleXiaList.get(l)).id.intValue() == jsonobject.optInt("id"))
                        module.responsibleXiaList.remove(module.responsibleXiaList.get(l));

            }

        } else
        if(type == 4)
        {
            for(int i1 = 0; i1 < jsonarray.length(); i1++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i1);
                for(int j1 = 0; j1 < module.participateXiaList.size(); j1++)
                    if(((TaskInfo.Responsible)module.participateXiaList.get(j1)).id.intValue() == jsonobject.optInt("id"))
                        module.participateXiaList.remove(module.participateXiaList.get(j1));

            }

        }
        // The array is forwarded unchanged whatever the type, but only when both the callback and
        // the array are non-null.
        if(callback != null && jsonarray != null)
            callback.onSuccess(jsonarray);
    }

    final BulletinModule module;
    final ModuleCallback.TaskDynamicsListCallback callback;
    /**
     * Fixed at construction; picks the list that onSuccess prunes.
     */
    final int type;
}
