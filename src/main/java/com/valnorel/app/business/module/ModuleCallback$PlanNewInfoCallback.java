package com.valnorel.app.business.module;

/**
 * Receives a single plan; this interface has no failure method.
 */
public interface ModuleCallback$PlanNewInfoCallback {
   void onSuccess(PlanNewInfo planNewInfo);
}
