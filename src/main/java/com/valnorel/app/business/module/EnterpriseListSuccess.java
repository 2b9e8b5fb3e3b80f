/*
 * Rebuilds the module's pending enterprise list from a response's results, caching each enterprise
 * through the module, and passes the rebuilt list to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnterpriseListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final ModuleCallback.EnterpriseListCallback callback;

        EnterpriseListSuccess(BulletinModule module, ModuleCallback.EnterpriseListCallback callback) {
            this.module = module;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // Cleared on every response, with no paging, so the list holds only the latest
            // results.
            if (null != module.pendingEnterprises)
            {
                module.pendingEnterprises.clear();
            }
            // When data is null the list stays empty and no callback fires.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                for (int i = 0; i < arr.length(); i++)
                {
                    EnterpriseInfo.Enterprise enterprise = module.cacheEnterprise(arr.get(i).toString(), false);
                    module.pendingEnterprises.add(enterprise);
                }
                // The callback gets the module's list object itself.
                if (null != callback)
                {
                    callback.onSuccess(module.pendingEnterprises);
                }
            }
        }

    };
