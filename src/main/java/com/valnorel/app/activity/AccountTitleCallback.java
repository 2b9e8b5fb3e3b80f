package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the account page. Title type 12 shows only the back button, which closes
 * the page through the page helper; the other controls do nothing.
 */
class AccountTitleCallback extends BackTitleCallback {

    AccountTitleCallback(AccountActivity activity) {
        super(Define.KEY_PAGEID.PAGE_ACCOUNT);
    }
}
