/*
 * Failure handler that accepts a code and a message and does nothing with them, so no caller
 * callback runs.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.datasource.DataCallback;

class BulletinModule$98 implements DataCallback.FailureCallback {
   final BulletinModule module;

   BulletinModule$98(BulletinModule module) {
      this.module = module;
   }

   @Override
   public void onFailure(int code, String message) {
   }
}
