/*
 * Routes throttled clicks on a ResponsibleFragment's buttons to its adapter: the left button calls
 * showChangeChargePerson and the right button calls showAddDynamics.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class ResponsibleTabClickListener extends ThrottledClickListener {

    final ResponsibleFragment fragment;

    ResponsibleTabClickListener(ResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                // Until the adapter has been built, clicks on either button do nothing.
                if (fragment.adapter != null) {
                    fragment.adapter.showChangeChargePerson();
                }
                break;
            case R.id.rightButton:
                if (fragment.adapter != null) {
                    fragment.adapter.showAddDynamics();
                }
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
