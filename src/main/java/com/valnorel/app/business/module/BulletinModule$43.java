/*
 * Removes from participant_ids of the Responsible at position index every id that the response
 * reports with an empty message, then returns that Responsible.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$43
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$43(BulletinModule bulletinmodule, int i, ModuleCallback.ResponsibleCallback responsiblecallback)
    {
        module = bulletinmodule;
        index = i;
        callback = responsiblecallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        TaskInfo.Responsible responsible = (TaskInfo.Responsible)module.responsibles.get(index);
        if(jsonarray != null)
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Walking backwards lets remove(j) delete by position without shifting entries not
                // yet visited, so every copy of a matching id is removed. Example: ids [3, 8, 3]
                // and a response [{id:3}] with no message leave [8].
                for(int j = responsible.participant_ids.size() - 1; j >= 0; j--)
                    if(jsonobject.optInt("id") == responsible.participant_ids.get(j).intValue() && TextUtils.isEmpty(jsonobject.optString("message")))
                        responsible.participant_ids.remove(j);
            }

        // Even with a null array the callback gets the looked-up Responsible unchanged.
        if(callback != null)
            callback.onSuccess(responsible);
    }

    final BulletinModule module;
    final ModuleCallback.ResponsibleCallback callback;
    final int index;
}
