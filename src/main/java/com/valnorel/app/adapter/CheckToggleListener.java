/*
 * Toggles one contact row's checked state, which is kept in the ContactSelectAdapter's checkedMap
 * under the position as a string. It swaps the checkbox icon to match and redraws the list.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.R;

class CheckToggleListener implements View.OnClickListener{
    final ContactSelectAdapter adapter;
    final int position;

    CheckToggleListener(ContactSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The stored Boolean is unboxed here, so checkedMap must already hold an entry for this
        // position. A missing key throws NullPointerException.
        if(adapter.checkedMap.get(String.valueOf(this.position))){
            adapter.checkedMap.put(String.valueOf(this.position),false);
            adapter.holder.iconView.setImageResource(R.drawable.bg_contact_checkbox);
        }else {
            adapter.checkedMap.put(String.valueOf(this.position),true);
            adapter.holder.iconView.setImageResource(R.drawable.bg_contact_selected);
        }
        adapter.notifyDataSetChanged();
    }
}
