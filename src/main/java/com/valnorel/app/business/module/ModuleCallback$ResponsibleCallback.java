package com.valnorel.app.business.module;

/**
 * Receives a single responsible entry; this interface has no failure method.
 */
public interface ModuleCallback$ResponsibleCallback {
   void onSuccess(TaskInfo$Responsible responsible);
}
