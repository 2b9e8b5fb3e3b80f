/*
 * Same role as ContactAdapter, but with its own static check map and ContactCheckClickListener. It
 * attaches no phone click handler. Instead of switching the email image, it hides the phone and
 * email icons when the contact has no first phone number or no email. Check-state lookups in
 * getView are wrapped in a catch, so a row with no map entry keeps whatever check background its
 * recycled view had.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo;

import java.util.HashMap;
import java.util.List;

public class ContactCheckAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;
	private List<ContactInfo.Contact> contacts;
	/**
	 * Static and replaced by each constructor call, so the newest ContactCheckAdapter's map is the
	 * one every instance and ContactCheckClickListener read.
	 */
	static HashMap<Integer, Boolean> checkedStates;
	/**
	 * Boxed; getView compares it with 0x0085 by unboxing, so a null mode would throw there.
	 */
	private Integer mode = 0x0085;
	private View.OnClickListener clickListener = new ContactCheckClickListener(this);

	public ContactCheckAdapter(Context context, List<ContactInfo.Contact> contacts) {
		this.context = context;
		this.contacts = contacts;
		checkedStates = new HashMap<Integer, Boolean>();
		initCheckStates();
	}

	public void setContacts(List<ContactInfo.Contact> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
		// Clears the old flags and then fills false for each new index, so positions from the
		// previous list do not survive.
		checkedStates.clear();
		initCheckStates();
	}
	
	private void initCheckStates() {
		for (int i = 0; i < contacts.size(); i++) {
			getCheckStates().put(i, false);
		}
	}
	
	public static HashMap<Integer, Boolean> getCheckStates(){
		return checkedStates;
	}

	public int getCount() {
		return contacts.size();
	}

	public Object getItem(int position) {
		return contacts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A local holder, so each call binds only its own row.
		final ContactCheckViewHolder holder;
		if (convertView == null) {
			holder = new ContactCheckViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.contact_check_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_check_name_text);
			holder.dateText = (TextView) convertView.findViewById(R.id.contact_check_date_text);
			holder.positionText = (TextView) convertView.findViewById(R.id.contact_check_position_text);
			holder.checkBox = (ImageButton) convertView.findViewById(R.id.contact_check_box);
			holder.phoneIcon = (ImageView)convertView.findViewById(R.id.contact_call_icon_image);
			holder.emailIcon = (ImageView)convertView.findViewById(R.id.contact_email_icon_image);
			convertView.setTag(holder);
		} else {
			holder = (ContactCheckViewHolder) convertView.getTag();
		}
		//处理mode
		if(mode == 0x0085){
			// Mode 0x0085 removes the check box; any other value shows it.
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		bindView(holder, contacts.get(position));
		// The position tag is what ContactCheckClickListener uses as the map key.
		holder.checkBox.setTag(position);
		// A missing entry makes the unboxing throw NullPointerException, which the empty catch
		// swallows, leaving the recycled view's background unchanged.
		try {
			if(checkedStates.get(position) == true){
				holder.checkBox.setBackgroundResource(R.drawable.project_check_active);
			}else{
				holder.checkBox.setBackgroundResource(R.drawable.project_check_normal);
			}
		}catch(Exception e) {}
		holder.checkBox.setOnClickListener(clickListener);

        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a phone
        // number or email keep the same layout.
        if(TextUtils.isEmpty(contacts.get(position).phone_number_1)){
            holder.phoneIcon.setVisibility(View.INVISIBLE);
        }else{
            holder.phoneIcon.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(contacts.get(position).email)){
            holder.emailIcon.setVisibility(View.INVISIBLE);
        }else{
            holder.emailIcon.setVisibility(View.VISIBLE);
        }

		return convertView;
	}

	public void setMode(Integer mode){
		try{
			// Any non-null value other than 0x0085 makes check boxes visible from the next getView
			// call.
			this.mode = mode;
		}catch(Exception e){}
	}

	private void bindView(ContactCheckViewHolder holder, ContactInfo.Contact contact) {
		holder.nameText.setText(contact.getName());
        holder.positionText.setText(contact.getPosition());
		// Shows the label plus the first ten characters of the modified string; shorter strings
		// make substring throw, and null shows the label alone.
		holder.dateText.setText(context.getString(R.string.contact_modified_time) + (contact.getModified() == null ? "" : contact.getModified().substring(0,10)));
	}

	public int getSectionForPosition(int position) {
		// Character code of the first sort character without upper-casing, e.g. "C" gives 67.
		return contacts.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		// Returns the first index whose upper-cased first sort character equals section, or -1 if
		// none does.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = (contacts.get(i)).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}

}
