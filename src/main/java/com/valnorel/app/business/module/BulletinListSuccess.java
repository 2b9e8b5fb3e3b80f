/*
 * Fills the module's bulletin list from one page of a paged response: the first page resets the
 * list and its load-more flag, each result is cached and appended in order, and the whole list
 * goes to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final int page;

        final ModuleCallback.BulletinListCallback callback;

        BulletinListSuccess(BulletinModule module, int page, ModuleCallback.BulletinListCallback callback) {
            this.module = module;
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // Page 1 starts over, so later pages append to whatever earlier pages left in the
            // list.
            if (page == 1)
            {
                    module.bulletinAbdList.clear();
                    module.bulletinIbdLoadable = true;
            }
            JSONArray arr = data.getJSONArray("results");
            if (null != arr)
            {
                // An empty page means there is nothing further to load.
                if (arr.length() == 0)
                {
                    module.bulletinIbdLoadable = false;
                }
                else
                {
                    for (int i = 0; i < arr.length(); i++)
                    {
                        // 标讯粗加工
                        BulletinInfo bulletin = module.cacheBulletin(arr.get(i).toString(), false);

                        // 加入首页列表
                        module.bulletinAbdList.add(bulletin);
                    }
                }
            }

            if (null != callback)
            {
                // Receives the module's shared list object, holding all pages so far.
                callback.onSuccess(module.bulletinAbdList);
            }
        }
    };
