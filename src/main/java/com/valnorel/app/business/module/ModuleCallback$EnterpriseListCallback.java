package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the full enterprise list at once, with no failure method.
 */
public interface ModuleCallback$EnterpriseListCallback {
   void onSuccess(List<EnterpriseInfo$Enterprise> enterprises);
}
