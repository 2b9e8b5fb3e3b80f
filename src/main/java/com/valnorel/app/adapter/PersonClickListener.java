/*
 * Toggles one row's checked flag in ChargePersonAdapter2.checkedStates and redraws the list.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.R;

class PersonClickListener implements View.OnClickListener {
    final ChargePersonAdapter2 adapter;
    final int position;

    PersonClickListener(ChargePersonAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The key is the row position as a string, as getView sets it; notifyDataSetChanged then
        // makes getView redraw each check image from the map.
        if (adapter.checkedStates.get(position + "")) {
            adapter.checkedStates.put(position + "", false);
            adapter.holder.checkBox.setImageResource(R.drawable.ic_person_not_selected);
        } else {
            adapter.checkedStates.put(position + "", true);
            adapter.holder.checkBox.setImageResource(R.drawable.ic_charge_person_selected);
        }
        adapter.notifyDataSetChanged();
    }
}
