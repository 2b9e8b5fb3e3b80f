/*
 * Binds area rows for the area selection layout, coloring an entry white when its code matches the
 * layout's keyword ignoring case, and painting the row at the layout's selectedPosition with the
 * selected background; the province click listener updates that position and asks the adapter to
 * redraw.
 */
package com.valnorel.app.module.home;

import android.content.Context;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;

import java.util.List;
import java.util.Map;

class AreaHighlightAdapter extends PositionedHolderAdapter<Map<String, String>> {

	final SearchHomeSelectAreaLayout layout;
	
	AreaHighlightAdapter(SearchHomeSelectAreaLayout _layout, Context context,
			List<Map<String, String>> items, int position) {
		super(context, items, position);
		layout = _layout;
	}

	/**
	 * Defaults are applied first and then overridden, so a row shows no text color or background
	 * left from an earlier bind.
	 */
	@Override
	public void bindView(ViewHolder viewHolder, Map<String, String> item,
			int position) {
		viewHolder.setText2(R.id.areaItem, item.get("name"));
		viewHolder.setTextColor2(R.id.areaItem,
				this.context.getResources().getColor(R.color.font_dark));
		viewHolder
				.findView(R.id.areaItem)
				.setBackgroundDrawable(
						context.getResources().getDrawable(
								R.drawable.shape_white));

		if (layout.keyword.equalsIgnoreCase(item.get("code"))) {
			viewHolder.setTextColor2(R.id.areaItem,
					this.context.getResources().getColor(R.color.white));
		}

		if (position == layout.selectedPosition) {
			viewHolder.findView(R.id.areaItem).setBackgroundColor(
					context.getResources().getColor(R.color.selectedBackground));
		}
	}

}
