/*
 * Success handler for one page of a paged list. Page 1 resets the module's shared bulletinNbdList,
 * planNews and bulletinNbdLoadable flag. Each entry of "results" is then converted by cachePlanNew
 * and appended, and the whole accumulated list goes to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$11 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final int pageNo;
	final ModuleCallback.PlanNewListCallback callback;

	BulletinModule$11(final BulletinModule module,final int pageNo,final ModuleCallback.PlanNewListCallback callback) {
		this.module = module;
		this.pageNo = pageNo;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) throws JSONException {
		if(pageNo==1){//如果是第一页,就需要先清空
			module.bulletinNbdList.clear();
			module.planNews.clear();
			module.bulletinNbdLoadable = true;//重置加载状态
		}
		JSONArray JSONArray = jsonObject.getJSONArray("results");
		if(JSONArray!=null){
			// An empty page marks the list as exhausted; for example, if page 3 returns zero
			// results, loadable becomes false while the entries from pages 1 and 2 stay in the
			// list.
			if(JSONArray.length()==0){
				module.bulletinNbdLoadable = false;//重置加载状态
			}else{
				for(int i=0;i<JSONArray.length();i++){
					Object jsonObject2 = JSONArray.get(i);
					PlanNewInfo planNewInfo = module.cachePlanNew(jsonObject2.toString(), false);
					module.bulletinNbdList.add(planNewInfo);
				}
			}
		}
		if (callback != null) {
			// The callback receives the module's own list object, so later pages change the same
			// instance it was given.
			callback.onSuccess(module.bulletinNbdList);
		}
	}
}
