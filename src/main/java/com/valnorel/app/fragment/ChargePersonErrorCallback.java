/*
 * Receives charge-person load failures for a ResponsibleFragment and does nothing with them, so
 * the fragment keeps its current list.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;

class ChargePersonErrorCallback implements ModuleCallback.ErrorCallback {

    final ResponsibleFragment fragment;

    ChargePersonErrorCallback(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
    }

}
