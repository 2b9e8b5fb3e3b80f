/*
 * Success handler for markDoubt. doubted is the item's flag as it was when the tap happened, and
 * the label is recolored to the opposite state.
 */
package com.valnorel.app.adapter;

import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class DoubtMarkCallback implements VoidCallback {

    final BulletinListAdapter adapter;
    final boolean doubted;

    final TextView label;

    DoubtMarkCallback(BulletinListAdapter adapter, boolean doubted, TextView label) {
        this.adapter = adapter;
        this.doubted = doubted;
        this.label = label;
    }

    public void onSuccess() {
        // A before-state of true gives a grey label with no toast. False shows the success toast
        // with the red mark icon and turns the label red.
        if (doubted) {
            label.setBackgroundResource(R.drawable.bg_shape_grey_rounded_rect_label);
            label.setTextColor(adapter.context.getResources().getColor(R.color.grey));
        } else {
            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.mark_doubt_succeed), R.drawable.ic_mark_red);
            label.setBackgroundResource(R.drawable.bg_shape_red_rounded_rect_label);
            label.setTextColor(adapter.context.getResources().getColor(R.color.red));
        }
    }
}
