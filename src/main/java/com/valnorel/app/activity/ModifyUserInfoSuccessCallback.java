/*
 * After user info is saved, sets page state 5 on the shared page helper and then closes the
 * modify-user-info page.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class ModifyUserInfoSuccessCallback implements ModuleCallback.VoidCallback {

    final ModifyUserInfoActivity activity;

    ModifyUserInfoSuccessCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The state is set first, so it is already in place when the page is closed.
        GlobalStore.getPageHelper().setPageState(5);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_MODIFY_USER_INFO);
    }
}
