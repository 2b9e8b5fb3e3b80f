/*
 * Title-bar handler for the new-contact screen: right text and right button both call submit, and
 * the left button closes the new-contact page without submitting.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

class NewContactNavListener implements TitleViewCallback {

    final NewContactActivity activity;

    NewContactNavListener(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightTextClick() {
        activity.submit();
    }

    /**
     * Search, more and left-text clicks do nothing here.
     */
    @Override
    public void onSearchClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onRightButtonClick() {
        activity.submit();
    }

    @Override
    public void onLeftTextClick() {
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_NEW_CONTACT);
    }
}
