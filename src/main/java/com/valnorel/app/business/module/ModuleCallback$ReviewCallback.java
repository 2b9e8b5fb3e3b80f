package com.valnorel.app.business.module;

/**
 * Receives a single review; this interface has no failure method.
 */
public interface ModuleCallback$ReviewCallback {
   void onSuccess(ReviewInfo review);
}
