/*
 * Binds city rows for the area selection layout: each row shows the item's name in the dark font
 * color, switched to white when the item's code equals the layout's keyword ignoring case.
 */
package com.valnorel.app.module.home;

import android.content.Context;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;

import java.util.List;
import java.util.Map;

class AreaTextAdapter extends PositionedHolderAdapter<Map<String, String>> {

	final SearchHomeSelectAreaLayout layout;

	AreaTextAdapter(SearchHomeSelectAreaLayout _layout, Context context,
			List<Map<String, String>> items, int position) {
		super(context, items, position);
		layout = _layout;
	}

	@Override
	public void bindView(ViewHolder viewHolder, Map<String, String> item,
			int position) {
		viewHolder.setText2(R.id.cityItem, item.get("name"));
		// The dark color is set on every bind so a row that was white for a matching code is
		// reset.
		viewHolder.setTextColor2(R.id.cityItem,
				this.context.getResources().getColor(R.color.font_dark));
		if (layout.keyword.equalsIgnoreCase(item.get("code"))) {
			viewHolder.setTextColor2(R.id.cityItem, this.context
					.getResources().getColor(R.color.white));
		}
		
	}

}
