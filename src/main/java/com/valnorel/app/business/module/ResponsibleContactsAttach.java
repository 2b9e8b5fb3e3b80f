/*
 * Adds contact ids from an array response to the responsible at a given index in
 * module.responsibles, then passes that same responsible to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponsibleContactsAttach implements DataCallback.SuccessArrayCallback
    {
        final BulletinModule module;

        final int posi;

        final ModuleCallback.ResponsibleCallback callback;

        ResponsibleContactsAttach(BulletinModule module, int posi, ModuleCallback.ResponsibleCallback callback) {
            this.module = module;
            this.posi = posi;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONArray data) throws JSONException {
            TaskInfo.Responsible responsible = module.responsibles.get(posi);
            if (null != data)
            {
                for (int i = 0; i  < data.length(); ++i)
                {
                    JSONObject obj = data.getJSONObject(i);
                    // Ids are appended to the existing list rather than replacing it, so handling
                    // two responses for one responsible adds both sets.
                    responsible.contacter_ids.add(obj.optString("id"));
                }
            }
            // Null data means no callback.
            if (null != callback && null != data)
            {
                callback.onSuccess(responsible);
            }
        }
    };
