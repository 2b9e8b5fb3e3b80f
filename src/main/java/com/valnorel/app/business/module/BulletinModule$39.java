/*
 * Success handler that, for each object in the response array, removes the first Responsible whose
 * id equals that object's "id", from responsibleList when type is 1 or from responsibleXiaList
 * when type is 3, and then forwards the array. Any other type, 4 included, leaves every list
 * unchanged.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$39
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$39(BulletinModule bulletinmodule, int i, ModuleCallback.TaskDynamicsListCallback taskdynamicslistcallback)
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
                for(int j = 0; j < module.responsibleList.size(); j++)
                {
                    if(((TaskInfo.Responsible)module.responsibleList.get(j)).id.intValue() == jsonobject.optInt("id"))
                    {
                        module.responsibleList.remove(module.responsibleList.get(j));
                        // Stopping after the first match removes one entry per returned object.
                        // Example: list ids [5, 5, 7] and a response [{id:5}] leave [5, 7].
                        break;
                    }
                }
            }

        } else
        if(type == 3)
        {
            for(int k = 0; k < jsonarray.length(); k++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(k);
                for(int l = 0; l < module.responsibleXiaList.size(); l++)
                {
                    if(((TaskInfo.Responsible)module.responsibleXiaList.get(l)).id.intValue() == jsonobject.optInt("id"))
                    {
                        module.responsibleXiaList.remove(module.responsibleXiaList.get(l));
                        break;
                    }
                }
            }

        }
        // The array goes to the callback unchanged, and only when both it and the callback are
        // non-null.
        if(callback != null && jsonarray != null)
            callback.onSuccess(jsonarray);
    }

    final BulletinModule module;
    final ModuleCallback.TaskDynamicsListCallback callback;
    /**
     * Set at construction; only the values 1 and 3 cause any removal.
     */
    final int type;
}
