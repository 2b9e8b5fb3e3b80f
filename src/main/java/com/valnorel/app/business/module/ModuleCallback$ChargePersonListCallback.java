package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the list of persons; each one starts with isChecked false.
 */
public interface ModuleCallback$ChargePersonListCallback {
   void onSuccess(List<ChargePerson> persons);
}
