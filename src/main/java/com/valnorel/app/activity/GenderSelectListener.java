/*
 * Maps the sex popup's two buttons to a gender: confirm shows 男 and stores M, and cancel shows 女
 * and stores F. Both then hide the popup.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.BottomPopupListener;

class GenderSelectListener implements BottomPopupListener {
    final UserInfoActivity activity;

    GenderSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.genderText.setText("男");
        activity.updateGender("M");
        activity.sexPopup.hide();
    }

    @Override
    public void onCancel() {
        activity.genderText.setText("女");
        activity.updateGender("F");
        activity.sexPopup.hide();
    }
}
