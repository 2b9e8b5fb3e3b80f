package com.valnorel.app.business.module;

/**
 * The count is a primitive int, so listeners never receive null here.
 */
public interface ModuleCallback$SearchCountCallback {
   void onSuccess(int count);
}
