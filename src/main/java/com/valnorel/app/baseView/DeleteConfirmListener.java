/*
 * Callback pair reporting a delete confirmation or its cancellation.
 */
package com.valnorel.app.baseView;

public interface DeleteConfirmListener {

    public void onDelete();

    public void onCancel();

}
