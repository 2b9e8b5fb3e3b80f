/*
 * Click handler for the bottom popup's OK button that dials the number shown as that button's
 * text.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class InvalidProjectDialListener implements View.OnClickListener {

    final InvalidProjectOkCallback parent;

    InvalidProjectDialListener(InvalidProjectOkCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The OK text is read at click time, so this dials whatever text InvalidProjectOkCallback
        // last set on the popup.
        Utility.dial(parent.activity, parent.activity.bottomPopup.getOKText());
    }
}
