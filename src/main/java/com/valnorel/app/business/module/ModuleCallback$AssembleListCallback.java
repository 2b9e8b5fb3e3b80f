package com.valnorel.app.business.module;

import java.util.List;

/**
 * Has only a success method, so errors cannot come back through this type.
 */
public interface ModuleCallback$AssembleListCallback {
   void onSuccess(List<AssembleInfo> assembleInfos);
}
