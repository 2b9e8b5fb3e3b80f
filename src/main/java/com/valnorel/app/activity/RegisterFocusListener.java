/*
 * Toggles the register screen's hotline text with the focus of the view it listens to. The text is
 * shown when the view gains focus and removed from layout with GONE when it loses it.
 */
package com.valnorel.app.activity;

import android.view.View;

/**
 * Shows the hotline of {@link com.valnorel.app.activity.RegisterActivity} while the
 * view has focus.
 */
class RegisterFocusListener implements View.OnFocusChangeListener {

    final RegisterActivity activity;

    RegisterFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            activity.hotlineTextView.setVisibility(View.VISIBLE);
        else
            activity.hotlineTextView.setVisibility(View.GONE);
    }
}
