/*
 * Title-bar handler for the invalid-project detail screen: the right button opens the activity's
 * share popup and the left button acts as the back key.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.TitleViewCallback;

class InvalidDetailToolbarListener implements TitleViewCallback {

    final InvalidProjectDetailActivity activity;

    InvalidDetailToolbarListener(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Right text, search, more and left text clicks are ignored on this screen.
     */
    @Override
    public void onRightTextClick() {
    }

    @Override
    public void onSearchClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onRightButtonClick() {
        activity.sharePopup.show();
    }

    @Override
    public void onLeftTextClick() {
    }

    @Override
    public void onLeftButtonClick() {
        activity.onBackPressed();
    }
}
