/*
 * Loads one page of bulletins into one of several module lists chosen by type and a target name.
 * Type 2 routes results to the pending list named by targetList, any other type to the shared
 * search cache list with its load-more flag; page 1 clears the chosen list first. Each result is
 * cached via the module, appended, and the same list is then passed to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinTypedListSuccess implements DataCallback.SuccessCallback
    {
        final BulletinModule module;

        final int page;

        final int type;

        /**
         * Names the pending list for type 2; a value matching none of the three branches leaves
         * every pending list alone and the callback uncalled.
         */
        final String targetList;

        final ModuleCallback.BulletinListCallback callback;

        BulletinTypedListSuccess(BulletinModule module, int page, int type,
                String targetList, ModuleCallback.BulletinListCallback callback) {
            this.module = module;
            this.page = page;
            this.type = type;
            this.targetList = targetList;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject data) throws JSONException {
            if (page == 1)
            {
                // Type 2 empties only the selected pending list; no load-more flag is touched for
                // it.
                if (type == 2)
                {
                    if (targetList == "bulletin")
                    {
                        module.pendingBulletins.clear();
                    }
                    else if (targetList == "bulletinwin")
                    {
                        module.pendingBulletinWins.clear();
                    }
                    else if (targetList == "abd"){
                        module.pendingBulletinAbds.clear();
                    }
                }
                else
                {
                    // Other types reset the shared search list and allow further loading.
                    module.bulletinCacheList.clear();
                    module.homeSearchBulletinLoadable = true;
                }

            }
            // Null data skips parsing and the callback, after any page-1 clear has already
            // happened.
            if (null != data)
            {
                JSONArray arr = data.getJSONArray("results");
                // Each result is cached even when no pending list matches, in which case it is
                // simply not added anywhere.
                if (type == 2)
                {
                    for (int i = 0; i < arr.length(); i++)
                    {
                        // 标讯粗加工
                        BulletinInfo bulletin = module.cacheBulletin(arr.getString(i), false);
                        // 加入未读，待处理列表
                        if (targetList == "bulletin")
                        {
                            module.pendingBulletins.add(bulletin);
                        }
                        else if (targetList == "bulletinwin")
                        {
                            module.pendingBulletinWins.add(bulletin);
                        }
                        else if(targetList == "abd"){
                            module.pendingBulletinAbds.add(bulletin);
                        }
                    }
                }
                else
                {
                    // Only this branch clears the load-more flag on an empty page.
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
                }

                // Reached only with non-null data; the list passed is the one just filled, e.g.
                // type 2 with targetList "abd" gets pendingBulletinAbds.
                if (null != callback)
                {
                    if (type == 2)
                    {
                        if (targetList == "bulletin")
                        {
                            callback.onSuccess(module.pendingBulletins);
                        }
                        else if (targetList == "bulletinwin")
                        {
                            callback.onSuccess(module.pendingBulletinWins);
                        }
                        else if(targetList == "abd"){
                            callback.onSuccess(module.pendingBulletinAbds);
                        }
                    }
                    else
                    {
                        callback.onSuccess(module.bulletinCacheList);
                    }
                }
            }
        }
    };
