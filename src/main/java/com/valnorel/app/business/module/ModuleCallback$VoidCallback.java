package com.valnorel.app.business.module;

/**
 * Signals completion only, without carrying any result value.
 */
public interface ModuleCallback$VoidCallback {
   void onSuccess();
}
