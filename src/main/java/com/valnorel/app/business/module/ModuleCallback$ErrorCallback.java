package com.valnorel.app.business.module;

/**
 * Only an integer code is passed, so no message text reaches listeners.
 */
public interface ModuleCallback$ErrorCallback {
   void onError(int errorCode);
}
