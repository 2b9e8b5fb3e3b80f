/*
 * When the contact-count request succeeds, marks that count as finished, then asks the adapter to
 * redraw, which happens only if the task count is finished too.
 */
package com.valnorel.app.leftmenu;

import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class ContactCountSuccessCallback implements VoidCallback {
    final LeftMenuAdapter adapter;

    ContactCountSuccessCallback(LeftMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.contactCountLoaded = true;
        adapter.notifyIfCountsLoaded();
    }
}
