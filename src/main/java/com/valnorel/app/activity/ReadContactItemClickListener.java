/*
 * Opens the two-row editor for the tapped contact, prefilled with its name and phone. Before
 * starting it for a result, it records the position in editingContactIndex.
 */
package com.valnorel.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens {@link com.valnorel.app.activity.EditTwoRowActivity} to edit a contact of
 * {@link com.valnorel.app.activity.ReadActivity}.
 */
class ReadContactItemClickListener implements AdapterView.OnItemClickListener {

    final ReadActivity activity;

    ReadContactItemClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, EditTwoRowActivity.class);
        intent.putExtra("key_edit_first_content", activity.contacts.get(position).name);
        intent.putExtra("key_edit_second_content", activity.contacts.get(position).phone);
        // The same value 5 is sent as the "code" extra and as the request code.
        intent.putExtra("code", 5);
        // The index is stored before the editor starts, so it is in place when the result returns.
        activity.editingContactIndex = position;
        activity.startActivityForResult(intent, 5);
    }
}
