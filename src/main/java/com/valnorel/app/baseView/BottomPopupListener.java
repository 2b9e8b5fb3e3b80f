/*
 * Callback pair for a popup: one hook for confirm, one for cancel.
 */
package com.valnorel.app.baseView;

public interface BottomPopupListener {
    public void onConfirm();

    public void onCancel();
}
