package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the task detail page. Title type 12 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class TitleClickListener extends BackTitleCallback {

    TitleClickListener(ResponsibleProjectDetailActivity activity) {
        super(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL);
    }
}
