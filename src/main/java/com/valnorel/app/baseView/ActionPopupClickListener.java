package com.valnorel.app.baseView;

import android.view.View;

/**
 * Runs the wrapped listener, then dismisses the popup. With a null listener, it only dismisses.
 */
class ActionPopupClickListener implements View.OnClickListener {
    final ActionPopup popup;
    final View.OnClickListener listener;

    ActionPopupClickListener(ActionPopup popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null)
            this.listener.onClick(v);
        this.popup.dismiss();
    }
}
