/*
 * Forwards a tap on a contact row's delete area to the adapter's OnDeleteClickListener. It passes
 * the position fixed at creation and does nothing when no listener is set.
 */
package com.valnorel.app.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final int position;

    DeleteClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(v, position);
        }
    }
}
