/*
 * Sends every click on the view it is set on to AboutActivity.callPhone(), using the activity
 * given at construction.
 */
package com.valnorel.app.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callPhone();
    }
}
