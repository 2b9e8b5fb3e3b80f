/*
 * Shows a list of names, each taken from an item map's "name" entry, and draws at most one of them
 * as selected. A selected label gets a white-on-selected background and every other label gray
 * text, chosen on each bind from selectedPosition. setSelectedPosition only stores the index, so
 * the caller must refresh the list for the change to appear.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnorel.app.R;

import java.util.List;
import java.util.Map;

/**
 * 可单选的名称列表适配器
 */
public class SelectableListAdapter extends BaseAdapter {

	private List<Map<String, String>> items;

	/**
	 * -1 matches no position, since positions start at 0, so nothing is selected at first.
	 */
	private int selectedPosition = -1;

	private Context context;

	public SelectableListAdapter(Context context,
			List<Map<String, String>> items) {
		this.items = items;
		this.context = context;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SelectableListHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_selectablelist, null);
			holder = new SelectableListHolder(this);

			holder.label = (TextView) convertView
					.findViewById(R.id.selectable_list_label);

			convertView.setTag(holder);
		} else {
			holder = (SelectableListHolder) convertView.getTag();
		}

		// An item without a "name" key passes null to setText.
		holder.label.setText(items.get(position).get("name"));
		// Both branches set both background and colour, so a recycled label never keeps the other
		// state's look.
		if (selectedPosition == position) {
			holder.label.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.multiperson_label_background_selected));
			holder.label.setTextColor(context.getResources()
					.getColor(R.color.white));
		} else {
			holder.label.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.multiperson_label_background));
			holder.label.setTextColor(context.getResources()
					.getColor(R.color.gray));
		}

		return convertView;
	}

	/**
	 * Does not refresh the list; call notifyDataSetChanged afterwards, and use -1 to clear the
	 * selection.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
}
