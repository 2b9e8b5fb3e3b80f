/*
 * Sends every click on the view it is attached to to the owning layout's callPhone method.
 */
package com.valnorel.app.baseView;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    final PromptMaskLayout layout;

    MaskClickListener(PromptMaskLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.callPhone();
    }
}
