/*
 * Shows a generic list as single-label rows of item_simple_name, with a TextViewHolder kept in
 * each row's tag. Only type 21 or 22 writes a label, casting each item to ContactInfo.Company and
 * showing its name.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo;

import java.util.List;

public class CompanyAdapter<T> extends BaseAdapter {
	private List<T> items;
	private Context context;
	private int type;

	public CompanyAdapter(Context context, List<T> items, int type) {
		this.items = items;
		this.context = context;
		this.type = type;
	}

	/**
	 * Keeps the given list and makes the list view redraw from it.
	 */
	public void setItems(List<T> items){
		this.items = items;
		notifyDataSetChanged();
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
		TextViewHolder holder = null;
		if (convertView == null) {
			holder = new TextViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_simple_name, null);
			holder.label = (TextView) convertView.findViewById(R.id.person_name_view);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}

		// For types 21 and 22 every item must be a ContactInfo.Company, or the cast throws
		// ClassCastException.
		if (type == 21 || type == 22) {
			ContactInfo.Company company = (ContactInfo.Company) items.get(position);
			holder.label.setText(company.name);
		}

		return convertView;
	}

}
