/*
 * Forwards every click to the register activity's dialHotline method, whichever view was clicked.
 */
package com.valnorel.app.activity;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialHotline();
    }
}
