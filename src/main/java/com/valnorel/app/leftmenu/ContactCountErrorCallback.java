/*
 * When the contact-count request fails, marks that count as finished without refreshing, so a
 * later task-count success can still refresh.
 */
package com.valnorel.app.leftmenu;

import com.valnorel.app.business.module.ModuleCallback.ErrorCallback;

class ContactCountErrorCallback implements ErrorCallback {
    final LeftMenuAdapter adapter;

    ContactCountErrorCallback(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int errorCode) {
        adapter.contactCountLoaded = true;
    }
}
