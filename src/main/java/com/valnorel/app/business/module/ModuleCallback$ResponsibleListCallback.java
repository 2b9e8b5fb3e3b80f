package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the full list of responsible entries in one call.
 */
public interface ModuleCallback$ResponsibleListCallback {
   void onSuccess(List<TaskInfo$Responsible> responsible);
}
