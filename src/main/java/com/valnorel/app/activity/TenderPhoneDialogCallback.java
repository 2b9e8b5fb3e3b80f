/*
 * When a phone text is chosen, sets it as the bottom popup's OK text, attaches a listener that
 * dials it, shows the popup and tracks the dial-button event.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.module.projectdetail.TextChoiceListener;

class TenderPhoneDialogCallback implements TextChoiceListener {
    final TenderProjectDetailActivity activity;

    TenderPhoneDialogCallback(TenderProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChosen(String text) {
        activity.bottomPopup.setOKText(text);
        // A new listener is attached on each choice, and it reads the OK text only at click time.
        activity.bottomPopup.setOKListener(new TenderPhoneDialClickListener(this));
        activity.bottomPopup.show();
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageDialButton);
    }
}
