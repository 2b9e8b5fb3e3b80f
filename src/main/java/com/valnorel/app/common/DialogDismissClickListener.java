/*
 * Wraps a click listener so that the dialog is dismissed first, and then the wrapped listener, if
 * there is one, runs with the same view.
 */
package com.valnorel.app.common;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final MessageHelper messageHelper;
    final Dialog dialog;
    final View.OnClickListener listener;

    DialogDismissClickListener(MessageHelper messageHelper, Dialog dialog, View.OnClickListener listener) {
        this.messageHelper = messageHelper;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // A null listener is allowed; the click then only closes the dialog.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
