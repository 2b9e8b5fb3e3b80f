/*
 * Runs an optional wrapped click listener, then hides the bottom popup view with INVISIBLE, which
 * keeps its layout space.
 */
package com.valnorel.app.baseView;

import android.view.View;

class VisibilityClickListener implements View.OnClickListener {
    final BottomPopupView popupView;
    final View.OnClickListener listener;

    VisibilityClickListener(BottomPopupView popupView, View.OnClickListener listener) {
        this.popupView = popupView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null)
            this.listener.onClick(v);
        // Hiding comes after the delegate runs, so the delegate still sees the popup as visible.
        this.popupView.setVisibility(View.INVISIBLE);
    }
}
