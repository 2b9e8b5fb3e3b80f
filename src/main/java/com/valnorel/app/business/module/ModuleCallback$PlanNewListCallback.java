package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the full plan list in one call, with no failure method.
 */
public interface ModuleCallback$PlanNewListCallback {
   void onSuccess(List<PlanNewInfo> planNewInfo);
}
