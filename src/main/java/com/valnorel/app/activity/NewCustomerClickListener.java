/*
 * Click routing for the new-customer form: the location row shows the area picker and the view
 * with id 2131493102 calls submit; other views are ignored.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class NewCustomerClickListener extends ThrottledClickListener {

    final NewCustomerActivity activity;

    NewCustomerClickListener(NewCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        switch (view.getId()) {
            case R.id.location_layout:
                activity.changeAreaLayout.show();
                break;
            case 2131493102:
                activity.submit();
                break;
        }
    }
}
