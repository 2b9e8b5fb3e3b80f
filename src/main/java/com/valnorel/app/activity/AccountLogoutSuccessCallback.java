/*
 * Runs after a successful logout: it dismisses the processing indicator, closes pages through the
 * page helper, opens the home page and then closes the account page.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

class AccountLogoutSuccessCallback implements ModuleCallback.VoidCallback {
    /**
     * Kept from the click listener that created this callback, but onSuccess never reads it.
     */
    final AccountLogoutClickListener parent;
    
    AccountLogoutSuccessCallback(AccountLogoutClickListener parent){
        this.parent = parent;
    }
    
    @Override
    public void onSuccess() {
        GlobalStore.getMessageHelper().dismissProcessing();
        GlobalStore.getPageHelper().closePages(17);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_ACCOUNT);
    }
}
