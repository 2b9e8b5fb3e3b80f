package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

/**
 * Title bar handler for the task detail page. Title type 12 shows only the back button, which
 * closes the page through the page helper; the other controls do nothing.
 */
class TitleClickListener implements TitleViewCallback {

    TitleClickListener(ResponsibleProjectDetailActivity activity) {
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL);
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onLeftTextClick() {
    }

    @Override
    public void onRightTextClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onSearchClick() {
    }
}
