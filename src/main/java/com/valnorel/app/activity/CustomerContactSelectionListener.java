/*
 * Callbacks for the delete confirmation view. Cancel only hides the view, while delete passes
 * selectedIds to deleteContacts, clears it, then hides the view.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.DeleteConfirmListener;

class CustomerContactSelectionListener
        implements DeleteConfirmListener
{
    CustomerContactSelectionListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onCancel()
    {
        activity.deleteConfirmView.hide();
    }

    public void onDelete()
    {
        activity.deleteContacts(activity.selectedIds);
        // The selection is cleared as soon as deleteContacts returns, so that method must not keep
        // the passed collection for later use.
        activity.selectedIds.clear();
        activity.deleteConfirmView.hide();
    }

    final CustomerContactActivity activity;
}
