/*
 * Collects paged plan search results into the module's search cache: page 1 resets the cache and
 * its load-more flag, each result is cached and appended, and the full cache goes to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlanNewListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final int page;

        final ModuleCallback.PlanNewListCallback callback;

        PlanNewListSuccess(BulletinModule module, int page, ModuleCallback.PlanNewListCallback callback) {
            this.module = module;
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // Only page 1 clears, so results from later pages add to the end.
            if (page == 1)
            {
            	module.homeSearchPlanNewCache.clear();
                module.homeSearchPlanNewLoadable = true;
            }

            // Null data skips parsing and the callback; a page-1 reset has already happened by
            // then.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                // An empty page marks the end of loading but keeps earlier pages.
                if (arr.length() == 0)
                {
                    module.homeSearchPlanNewLoadable = false;
                }
                for (int i = 0; i < arr.length(); i++)
                {
                    // 计获粗加工
                	PlanNewInfo planNew = module.cachePlanNew(arr.getString(i), false);
                    // 加入搜索列表
                	module.homeSearchPlanNewCache.add(planNew);
                }

                if (null != callback)
                {
                    callback.onSuccess(module.homeSearchPlanNewCache);
                }
            }
        }
    };
