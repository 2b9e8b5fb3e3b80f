/*
 * Listener hooks that drive deletion from the contact list. onRefresh selects every entry, and
 * onLoadMore gathers the checked ones. Both redraw the adapter, then either warn that nothing is
 * selected or show the delete confirmation view.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;

class ContactListActions implements ContactListListener {
    final ContactContentFragment contactFragment;

    ContactListActions(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onRefresh() {
        contactFragment.selectAll();
        contactFragment.notifyAdapter();
        // The selection is read after selectAll, so an empty list still ends in the
        // empty-selection toast rather than the confirmation.
        if (contactFragment.selectedIds.size() == 0) {
            GlobalStore.getMessageHelper().showToast(contactFragment.getString(R.string.toast_empty_select));
        }
         else {
            contactFragment.deleteConfirmView.show();
        }
    }

    @Override
    public void onLoadMore() {
        contactFragment.collectSelected();
        contactFragment.notifyAdapter();

        if (contactFragment.selectedIds.size() != 0) {
            contactFragment.deleteConfirmView.show();
        } else {
            GlobalStore.getMessageHelper().showToast(contactFragment.getString(R.string.toast_empty_select));
        }
    }
}
