package com.valnorel.app.business.module;

/**
 * Receives a single enterprise; this interface has no failure method.
 */
public interface ModuleCallback$EnterpriseCallback {
   void onSuccess(EnterpriseInfo$Enterprise enterprise);
}
