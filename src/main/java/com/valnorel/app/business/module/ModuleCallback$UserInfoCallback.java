package com.valnorel.app.business.module;

/**
 * Receives a single UserInfo; this interface has no failure method.
 */
public interface ModuleCallback$UserInfoCallback {
   void onSuccess(UserInfo userInfo);
}
