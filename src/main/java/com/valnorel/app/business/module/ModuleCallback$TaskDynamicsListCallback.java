package com.valnorel.app.business.module;

import org.json.JSONArray;

/**
 * words is null when BulletinModule$97 got a null response object.
 */
public interface ModuleCallback$TaskDynamicsListCallback {
   void onSuccess(JSONArray words);
}
