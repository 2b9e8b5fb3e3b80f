package com.valnorel.app.business.module;

/**
 * BulletinModule$99 passes the BulletinInfo that cacheBulletin returns after caching.
 */
public interface ModuleCallback$BulletinInfoCallback {
   void onSuccess(BulletinInfo bulletinInfo);
}
