package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the cancelled-tasks page. Title type 12 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class HasBeenCancelTitleCallback extends BackTitleCallback {

    HasBeenCancelTitleCallback(HasBeenCancelActivity activity) {
        super(Define.KEY_PAGEID.PAGE_HAS_BEEN_CANCEL);
    }
}
