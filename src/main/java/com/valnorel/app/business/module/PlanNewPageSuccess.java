/*
 * Fills the module's pending plan list from one page of results, clearing it on page 1, and passes
 * the list to the callback; entries that fail to cache are skipped one by one.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlanNewPageSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final int page;

        final ModuleCallback.PlanNewListCallback callback;

        PlanNewPageSuccess(BulletinModule module, int page, ModuleCallback.PlanNewListCallback callback) {
            this.module = module;
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // No load-more flag is kept for this list.
            if (page == 1)
            {
            	module.pendingPlanNews.clear();
            }
            // Null data skips both the loop and the callback.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                for (int i = 0; i < arr.length(); i++)
                {
                	// An exception from one entry, such as a bad string, drops only that entry and
                	// the loop goes on.
                	try {                		
                		PlanNewInfo planNew = module.cachePlanNew(arr.getString(i), false);
                		module.pendingPlanNews.add(planNew);
                	} catch (Exception e) {

                	}
                }

                if (null != callback)
                {
                    callback.onSuccess(module.pendingPlanNews);
                }
            }
        }
    };
