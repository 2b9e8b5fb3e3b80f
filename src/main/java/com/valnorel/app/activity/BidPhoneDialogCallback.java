/*
 * When a text is chosen, puts it on the bottom popup's OK button, sets that button to dial it, and
 * shows the popup.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.projectdetail.TextChoiceListener;

class BidPhoneDialogCallback implements TextChoiceListener {
    final BidProjectDetailActivity activity;

    BidPhoneDialogCallback(BidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChosen(String text) {
        activity.bottomPopup.setOKText(text);
        activity.bottomPopup.setOKListener(new BidPhoneDialClickListener(this));
        activity.bottomPopup.show();
    }
}
