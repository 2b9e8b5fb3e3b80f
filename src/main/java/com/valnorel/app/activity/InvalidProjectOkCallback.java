/*
 * When a text is chosen, puts it on the bottom popup's OK button, attaches a listener that dials
 * it, and shows the popup.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.projectdetail.TextChoiceListener;

class InvalidProjectOkCallback implements TextChoiceListener {

    final InvalidProjectDetailActivity activity;

    InvalidProjectOkCallback(InvalidProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChosen(String text) {
        // Text and listener are both set before show, so the popup opens already holding this
        // choice.
        activity.bottomPopup.setOKText(text);
        activity.bottomPopup.setOKListener(new InvalidProjectDialListener(this));
        activity.bottomPopup.show();
    }
}
