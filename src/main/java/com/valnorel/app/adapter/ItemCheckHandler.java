/*
 * Toggles a row in or out of the adapter's multi-selection when a list item is clicked. The
 * clicked position is shifted down by one to get the data index. The tick view for the adapter's
 * layout is shown or hidden, and the index and its view are added to or removed from
 * selectedPositions and selectedViews, which feed the bulk requests.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.fragment.ResponsibleItemClickListener;

class ItemCheckHandler implements ResponsibleItemClickListener{
    final ResponsibleAdapter adapter;

    ItemCheckHandler(ResponsibleAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onItemClick(int position, View view) {
        // Any exception thrown while toggling is caught and dropped, so a bad click leaves the
        // selection unchanged from that point on.
        try {
            // position 0 is the list header, items start at 1
            if(position > 0){
                if (adapter.selectedPositions.contains(position - 1)) {
                    // Type 0 uses tv_select; every other type uses the type-2 tick
                    // tv_select_item2.
                    if(adapter.type == 0){
                        view.findViewById(R.id.tv_select).setVisibility(View.GONE);
                    }else {
                        view.findViewById(R.id.tv_select_item2).setVisibility(View.GONE);
                    }
                    // A boxed Integer makes this List.remove(Object), which deletes the value
                    // rather than the element at that index. For example, with [3, 0], removing
                    // value 0 leaves [3].
                    adapter.selectedPositions.remove(new Integer(position - 1));
                    adapter.selectedViews.remove(new Integer(position - 1));
                } else {
                    if(adapter.type == 0){
                        view.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
                    }else {
                        view.findViewById(R.id.tv_select_item2).setVisibility(View.VISIBLE);
                    }
                    // New indexes are appended, so bulk requests follow click order rather than
                    // row order.
                    adapter.selectedPositions.add(position - 1);
                    adapter.selectedViews.put(position -1,view);
                }
            }
        }catch (Exception e){
        }
    }
}
