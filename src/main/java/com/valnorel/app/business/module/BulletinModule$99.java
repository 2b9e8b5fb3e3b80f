/*
 * Success handler that turns a JSON response into a BulletinInfo through the module's
 * cacheBulletin and passes the result to an optional BulletinInfoCallback.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

import org.json.JSONObject;

class BulletinModule$99 implements DataCallback.SuccessCallback {
   final BulletinModule module;
   final ModuleCallback.BulletinInfoCallback callback;

   BulletinModule$99(BulletinModule module, ModuleCallback.BulletinInfoCallback callback) {
      this.module = module;
      this.callback = callback;
   }

   @Override
   public void onSuccess(JSONObject object) {
      // The whole response is passed to cacheBulletin as text, along with the flag true.
      BulletinInfo info = this.module.cacheBulletin(object.toString(), true);
      if(this.callback != null) {
         this.callback.onSuccess(info);
      }

   }
}
