/*
 * After a bulletin is converted to a project, this hides the charge person list and marks the
 * loaded bulletin as converted. It then sets page state 10 on the page helper and closes the read
 * page.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * {@link com.valnorel.app.activity.ReadActivity}
 *
 * after converting bulletin to project successfully.
 */
class ReadConvertSuccess implements ModuleCallback.VoidCallback {

    final ReadActivity activity;

    ReadConvertSuccess(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.chargePersonList.hide();
        // activity.bulletin must be set, as ReadBulletinSuccess does on load.
        activity.bulletin.converted = true;
        GlobalStore.getPageHelper().setPageState(10);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_READ);
    }
}
