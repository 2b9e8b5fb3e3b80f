/*
 * Binds each type row's name and colors it: blue for the row at the owner's selectedIndex, gray
 * for every other row.
 */
package com.valnorel.app.module.home;

import android.content.Context;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;

import java.util.List;
import java.util.Map;

class TypeSelectAdapter extends PositionedHolderAdapter<Map<String,String >>{
	final SearchHomeSelectTypeLayout owner;

	TypeSelectAdapter(SearchHomeSelectTypeLayout searchhomeselecttypelayout, Context context, List types, int pos)
	{
		super(context, types, pos);
		owner = searchhomeselecttypelayout;
	}
@Override
public void bindView(ViewHolder holder, Map<String, String> item, int position) {
		
		holder.setText2(R.id.text, item.get("name"));
		// Gray is set on every bind, so a reused row that was highlighted loses its blue before
		// the check below.
		holder.setTextColor2(R.id.text, context.getResources().getColor(R.color.gray20));
		if (owner.selectedIndex == position) {	
			holder.setTextColor2(R.id.text, context.getResources().getColor(R.color.color_blue));
		}
	}

}
