package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

/**
 * Title bar handler of a page whose title shows only the back button: back closes the page through
 * the page helper; the other controls do nothing.
 */
class BackTitleCallback implements TitleViewCallback {

    private final Define.KEY_PAGEID pageId;

    BackTitleCallback(Define.KEY_PAGEID pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(pageId);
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
