/*
 * Shows contacts as rows with a name, a phone number and a fixed-width delete area, and reports a
 * tap on that area to the OnDeleteClickListener passed in. Each row's views are cached in a
 * ContactViewHolder stored as the row's tag. Every bind resets the layout sizes, texts and
 * colours, and attaches a new DeleteClickListener that carries the row's current position.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.PhoneUtils;
import com.valnorel.app.business.module.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表的适配器，每项带删除按钮
 */
public class ContactListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Width applied to each row's delete area as its LayoutParams width, which Android measures in
	 * pixels.
	 */
	private int itemWidth = 0;
	private List<ContactInfo.Contact> contacts = new ArrayList<ContactInfo.Contact>();
	/**
	 * Package-private because DeleteClickListener reads it; it may be null, and then delete taps
	 * do nothing.
	 */
	OnDeleteClickListener listener = null;

	public ContactListAdapter(Context context, int width,
			OnDeleteClickListener listener,
			List<ContactInfo.Contact> contacts) {
		this.context = context;
		this.itemWidth = width;
		this.listener = listener;
		this.contacts = contacts;
	}

	/**
	 * Replaces the list reference instead of copying it, then refreshes the list so the rows
	 * rebuild from the new data.
	 */
	public void setContacts(List<ContactInfo.Contact> contacts){
		this.contacts = contacts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		ContactViewHolder holder = null;

		if (convertView == null) {
			// Inflating with the parent but without attaching gives the root view the parent's
			// layout params.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_contact_list, parent, false);

			holder = new ContactViewHolder(this);
			holder.contentView = convertView
					.findViewById(R.id.contact_content_view);
			holder.deleteArea = convertView
					.findViewById(R.id.contact_delete_area);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.contact_name_text);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.contact_phone_text);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.contact_item_delete_text);

			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		// The content view takes all of the row's space, while the delete area below gets only the
		// given width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		holder.contentView.setLayoutParams(params);

		params = new LinearLayout.LayoutParams(itemWidth,
				ViewGroup.LayoutParams.MATCH_PARENT);

		holder.deleteArea.setLayoutParams(params);

		holder.nameText.setText(contacts.get(position).name);
		holder.phoneText.setText(contacts.get(position).phone);

		// A phone number that PhoneUtils accepts is drawn gray, and any other number red, so
		// invalid numbers stand out.
		if (PhoneUtils.isValidPhone(contacts.get(position).phone))
			holder.phoneText.setTextColor(context.getResources().getColor(
					R.color.gray));
		else
			holder.phoneText.setTextColor(context.getResources().getColor(
					R.color.red));

		holder.deleteText.setText("删除");

		// A new listener is made on each bind, so a recycled row reports its current position
		// rather than the one it had before.
		holder.deleteArea
				.setOnClickListener(new DeleteClickListener(this, position));

		return convertView;
	}

}
