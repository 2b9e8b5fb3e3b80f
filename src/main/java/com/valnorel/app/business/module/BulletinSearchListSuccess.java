/*
 * Handles one page of bulletin search results: records the keyword in the module's search history,
 * resets the search list on page 1, caches and appends each result, and passes the accumulated
 * list to the callback.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinSearchListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final String keyword;

        final int page;

        final ModuleCallback.BulletinListCallback callback;

        BulletinSearchListSuccess(BulletinModule module, String keyword, int page,
                ModuleCallback.BulletinListCallback callback) {
            this.module = module;
            this.keyword = keyword;
            this.page = page;
            this.callback = callback;
        }


        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            // 搜索历史
            if (!TextUtils.isEmpty(keyword))
            {
                // Null or empty keywords never get here; a new keyword goes to the front so the
                // latest search comes first, while a repeat keeps its old position and is not
                // added twice.
                if (!module.searchHomeHistory.contains(keyword))
                {
                    // 加入搜索历史
                    module.searchHomeHistory.add(0, keyword);
                }
            }
            if (page == 1)
            {
                module.bulletinCacheList.clear();
                module.homeSearchBulletinLoadable = true;
            }

            // With null data, the history update and page-1 reset above still happen but the
            // callback is not called.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                // An empty page clears the load-more flag; the list keeps earlier pages.
                if (arr.length() == 0)
                {
                    module.homeSearchBulletinLoadable = false;
                }
                for (int i = 0; i < arr.length(); i++)
                {
                    // 标讯粗加工
                    BulletinInfo bulletin = module.cacheBulletin(arr.getString(i), false);
                    // 加入首页列表
                    module.bulletinCacheList.add(bulletin);
                }

                if (null != callback)
                {
                    callback.onSuccess(module.bulletinCacheList);
                }
            }
        }
    };
