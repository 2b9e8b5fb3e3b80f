package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the whole list in one call; this interface has no failure method.
 */
public interface ModuleCallback$BulletinListCallback {
   void onSuccess(List<BulletinInfo> bulletinInfo);
}
