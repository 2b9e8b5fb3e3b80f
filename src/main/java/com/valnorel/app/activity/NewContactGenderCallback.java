/*
 * Gender popup handler for the new-contact screen: both buttons hide the popup, then confirm
 * writes "男" and cancel writes "女" into the gender text.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.BottomPopupListener;

class NewContactGenderCallback implements BottomPopupListener {

    final NewContactActivity activity;

    NewContactGenderCallback(NewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.sexPopup.hide();
        activity.genderText.setText("男");
    }

    @Override
    public void onCancel() {
        activity.sexPopup.hide();
        activity.genderText.setText("女");
    }
}
