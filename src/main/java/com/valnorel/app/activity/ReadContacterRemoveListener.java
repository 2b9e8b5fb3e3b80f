/*
 * Deletes the contact at the given position from the activity's contacts, resets the list's
 * pressed state and hands the shortened list back to the contact adapter.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.adapter.OnDeleteClickListener;

/**
 * Contact delete event of {@link com.valnorel.app.activity.ReadActivity},
 * remove contact item from list.
 */
class ReadContacterRemoveListener implements OnDeleteClickListener {

    final ReadActivity activity;

    ReadContacterRemoveListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(View v, int position) {
        activity.contacts.remove(position);
        activity.contactList.resetPressedState();
        activity.contactAdapter.setContacts(activity.contacts);
    }
}
