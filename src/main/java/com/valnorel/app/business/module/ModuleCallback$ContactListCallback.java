package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the full contact list in one call, with no failure method.
 */
public interface ModuleCallback$ContactListCallback {
   void onSuccess(List<ContactInfo$Contact> contacts);
}
