/*
 * Moves from the tutorial to the home page when the start button is pressed.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

/**
 * Handles the tutorial screen's buttons; only startButton does anything.
 */
class TutorialClickListener implements View.OnClickListener {
    final TutorialActivity activity;

    TutorialClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startButton:
                // The home page is opened before closePage(null) is called, and both calls take
                // null as their final argument.
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
                GlobalStore.getPageHelper().closePage(null);
                break;
            default:
                break;
        }
    }
}
