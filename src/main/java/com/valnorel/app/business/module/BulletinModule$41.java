/*
 * Adds ids from a batch response to participant_ids of the Responsible at position index in
 * module.responsibles, then returns that same object to the caller.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$41
    implements DataCallback.SuccessArrayCallback
{

    BulletinModule$41(BulletinModule bulletinmodule, int i, ModuleCallback.ResponsibleCallback responsiblecallback)
    {
        module = bulletinmodule;
        index = i;
        callback = responsiblecallback;
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
        throws JSONException
    {
        // The entry is looked up when the response arrives, so index must still be in range for
        // responsibles at that point, or get throws before the callback.
        TaskInfo.Responsible responsible = (TaskInfo.Responsible)module.responsibles.get(index);
        if(jsonarray != null)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Only objects whose message is empty or absent count; an object carrying a
                // message is skipped, so its id is not added.
                if(TextUtils.isEmpty(jsonobject.optString("message"))){
                    responsible.participant_ids.add(Integer.valueOf(jsonobject.optInt("id")));
				}
            }

        }
        if(callback != null)
            callback.onSuccess(responsible);
    }

    final BulletinModule module;
    final ModuleCallback.ResponsibleCallback callback;
    final int index;
}
