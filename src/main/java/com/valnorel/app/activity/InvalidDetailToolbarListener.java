package com.valnorel.app.activity;

import com.valnorel.app.baseView.TitleViewCallback;

/**
 * Title bar handler for the invalid-project detail page; only the right button and back act, the
 * other callbacks do nothing.
 */
class InvalidDetailToolbarListener implements TitleViewCallback {

    final InvalidProjectDetailActivity activity;

    InvalidDetailToolbarListener(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightTextClick() {
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightExtraClick() {
    }

    @Override
    public void onRightClick() {
        activity.sharePopup.show();
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }
}
