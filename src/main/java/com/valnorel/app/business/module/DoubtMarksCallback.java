/*
 * Applies the doubt flag from an array response to one cached bulletin, looked up by id in
 * module.bulletins, then signals completion through a no-argument callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DoubtMarksCallback implements DataCallback.SuccessArrayCallback
    {
        final BulletinModule module;

        final ModuleCallback.VoidCallback callback;

        final String bulletinId;

        DoubtMarksCallback(BulletinModule module, ModuleCallback.VoidCallback callback, String bulletinId) {
            this.module = module;
            this.callback = callback;
            this.bulletinId = bulletinId;
        }


        @Override
        public void onSuccess(JSONArray data) throws JSONException {
            if (null != callback)
            {
                // Each element writes the same flag, so with several elements the last one's
                // is_doubt wins; an empty array leaves it as it was.
                for (int i = 0; i < data.length(); i++)
                {
                    JSONObject obj = data.getJSONObject(i);
                    module.bulletins.get(bulletinId).marks.is_doubt = obj.getBoolean("is_doubt");
                }
                callback.onSuccess();
            }
        }
    };
