/*
 * On a tap in the type list, passes that row's code/name map to the layout's callback if one is
 * set. It then moves the highlight to the tapped row.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.AdapterView;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchHomeSelectTypeLayout owner;

	TypeItemClickListener(SearchHomeSelectTypeLayout searchhomeselecttypelayout)
	{
		super();
		owner = searchhomeselecttypelayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.callback != null) {
			// position indexes types directly, which is the same list the adapter shows.
			owner.callback.onTypeSelected(owner.types.get(position));		
		}
		owner.selectedIndex = position;
		// Rebinds the rows so TypeSelectAdapter recolors them against the new selectedIndex.
		owner.typeAdapter.notifyDataSetChanged();
		
	}

}
