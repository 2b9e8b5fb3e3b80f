package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the bulletin detail page. Title type 12 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class BulletinDetailTitleCallback extends BackTitleCallback {

    BulletinDetailTitleCallback(BulletinDetailActivity activity) {
        super(Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL);
    }
}
