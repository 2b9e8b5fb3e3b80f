package com.valnorel.app.business.module;

/**
 * The user info arrives as a raw string, and callers must parse it themselves.
 */
public interface ModuleCallback$SocialUserInfoCallback {
   void onSuccess(String userInfo);
}
