/*
 * Answers the delete confirmation view: cancel hides it, and delete passes the selected ids to
 * deleteContacts, then empties the selection.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseView.DeleteConfirmListener;

class ContactViewListener implements DeleteConfirmListener {
    final ContactContentFragment contactFragment;

    ContactViewListener(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    //取消删除
    @Override
    public void onCancel() {
        contactFragment.deleteConfirmView.hide();
    }

    //删除 回调
    @Override
    public void onDelete() {
        contactFragment.deleteContacts(contactFragment.selectedIds);
        // The same set object was just passed to deleteContacts, so anything holding on to it sees
        // it empty after this clear.
        contactFragment.selectedIds.clear();
    }
}
