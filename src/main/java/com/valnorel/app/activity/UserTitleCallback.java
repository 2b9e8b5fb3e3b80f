package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the profile page. Title type 12 shows only the back button, which closes
 * the page through the page helper; the other controls do nothing.
 */
class UserTitleCallback extends BackTitleCallback {

    UserTitleCallback(UserInfoActivity activity) {
        super(Define.KEY_PAGEID.PAGE_USER);
    }
}
