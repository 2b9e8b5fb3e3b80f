/*
 * Success handler for one page of a project list, where type picks one of four module-held lists
 * together with its loadable flag and count. On page 1 the chosen list is cleared, its flag is set
 * true and its count is read from "count". Each "results" entry is converted by cacheResponsible
 * and appended, an empty page clears the flag, and the accumulated list is passed to the callback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$13 implements DataCallback.SuccessCallback {
	final BulletinModule module;
	final int pageNo;
	final int type;
	final ModuleCallback.ResponsibleListCallback callback;

	BulletinModule$13(final BulletinModule module,final int pageNo,final int type,final ModuleCallback.ResponsibleListCallback callback) {
		this.module = module;
		this.pageNo = pageNo;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onSuccess(final JSONObject jsonObject) throws JSONException {
		// The count is read only on page 1, so later pages keep the total from the first page.
		if(pageNo==1){//如果是第一页,就需要先清空
			if(type == 1){//管理员参与的项目
				module.responsibleList.clear();
				module.responsibleLoadable = true;//重置加载状态
				module.responsibleCount = jsonObject.optInt("count");
			}else if(type == 2){//经办人参与的项目
				module.participateList.clear();
				module.participateLoadable = true;//重置加载状态
				module.participateCount = jsonObject.optInt("count");
			}else if(type == 3){
				module.responsibleXiaList.clear();
				module.xiaResponsibleLoadable = true;//重置加载状态
				module.xiaResponsibleCount = jsonObject.optInt("count");
			}else if(type == 4){
				module.participateXiaList.clear();
				module.xiaParticipateLoadable = true;//重置加载状态
				module.xiaParticipateCount =jsonObject.optInt("count");
			}
		}
		
		// getJSONArray throws JSONException when "results" is missing, which leaves onSuccess
		// before any list is returned.
		JSONArray JSONArray = jsonObject.getJSONArray("results");
		if(JSONArray!=null && JSONArray.length()!=0){
			for(int i=0;i<JSONArray.length();i++){
				TaskInfo.Responsible responsible = module.cacheResponsible(JSONArray.get(i).toString(), false);
				if(type == 1){//管理员参与的项目
					module.responsibleList.add(responsible);
				}else if(type == 2){//经办人参与的项目
					module.participateList.add(responsible);
				}else if(type == 3){
					module.responsibleXiaList.add(responsible);
				}else if(type == 4){
					module.participateXiaList.add(responsible);
				}
			}
		}else{
			if(type == 1){//管理员参与的项目
				module.responsibleLoadable = false;
			}else if(type == 2){//经办人参与的项目
				module.participateLoadable = false;
			}else if(type == 3){
				module.xiaResponsibleLoadable = false;
			}else if(type == 4){
				module.xiaParticipateLoadable = false;
			}
		}
		// A type outside 1 to 4 changes no list and never calls the callback, though
		// cacheResponsible still runs for each entry.
		if (callback != null) {
			if(type == 1){//管理员参与的项目
				callback.onSuccess(module.responsibleList);
			}else if(type == 2){//经办人参与的项目
				callback.onSuccess(module.participateList);
			}else if(type == 3){
				callback.onSuccess(module.responsibleXiaList);
			}else if(type == 4){
				callback.onSuccess(module.participateXiaList);
			}
		}
	}
}
