/*
 * Forwards the "words" array of a successful JSON response to an optional
 * TaskDynamicsListCallback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinModule$97 implements DataCallback.SuccessCallback {
   final BulletinModule module;
   final ModuleCallback.TaskDynamicsListCallback callback;

   BulletinModule$97(BulletinModule module, ModuleCallback.TaskDynamicsListCallback callback) {
      this.module = module;
      this.callback = callback;
   }

   @Override
   public void onSuccess(JSONObject object) throws JSONException {
      // If the response is null, words stays null and the callback still receives null. If "words"
      // is missing or is not an array, getJSONArray throws JSONException before the callback runs.
      JSONArray words = null;
      if(object != null) {
         words = object.getJSONArray("words");
      }

      if(this.callback != null) {
         this.callback.onSuccess(words);
      }

   }
}
