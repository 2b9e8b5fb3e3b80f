/*
 * Makes the clicked row the only selected one: clears all flags, records the position, sets its
 * flag and redraws.
 */
package com.valnorel.app.adapter;

import android.view.View;

class SingleChoiceClickListener implements View.OnClickListener {
    final SingleChoiceAdapter adapter;
    final int position;

    SingleChoiceClickListener(SingleChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (String key : adapter.checkedStates.keySet()) {
            adapter.checkedStates.put(key, false);
        }

        // Kept in selectedIndex too, so a later refreshChecks keeps this choice.
        adapter.selectedIndex = position;
        adapter.checkedStates.put(String.valueOf(position), true);
        adapter.notifyDataSetChanged();
    }
}
