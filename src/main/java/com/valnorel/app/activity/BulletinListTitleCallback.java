package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the bulletin list page. Title type 1 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class BulletinListTitleCallback extends BackTitleCallback {

    BulletinListTitleCallback(BulletinListActivity activity) {
        super(Define.KEY_PAGEID.PAGE_BULLETIN_LIST);
    }
}
