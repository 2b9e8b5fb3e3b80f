package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the tender detail page. Title type 12 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class TenderTitleCallback extends BackTitleCallback {

    TenderTitleCallback(TenderProjectDetailActivity activity) {
        super(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL);
    }
}
