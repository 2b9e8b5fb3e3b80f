package com.valnorel.app.business.module;

/**
 * Receives a single contact; this interface has no failure method.
 */
public interface ModuleCallback$ContactCallback {
   void onSuccess(ContactInfo$Contact contact);
}
