/*
 * Adapts a list of contacts for a ListView, reusing recycled rows and binding each contact's name,
 * position, modified text and email icon image. A static map from row position to checked flag is
 * reset on construction and by setContacts. getView reads it to pick the check-box drawable, and
 * ContactCheckListener flips it when a box is clicked. Any mode other than 0x0085 shows the boxes.
 * Phone icon clicks go through ContactPhoneClickListener to the PhoneCallListener given to
 * setPhoneListener. The SectionIndexer methods map rows to and from the character code of each
 * contact's first sort letter.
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

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;
	List<ContactInfo.Contact> contacts;
	/**
	 * Static, so every ContactAdapter and ContactCheckListener share one map, and each constructor
	 * call replaces it; getView needs an entry for every position it binds.
	 */
	static HashMap<Integer, Boolean> checkedStates;
	private int mode = 0x0085;
	/**
	 * Reused by each getView call, so it only refers to the holder of the row bound most recently.
	 */
	ContactViewHolder holder = null;
	PhoneCallListener phoneListener;
	private View.OnClickListener clickListener = new ContactCheckListener(this);

	public ContactAdapter(Context context, List<ContactInfo.Contact> contacts) {
		this.context = context;
		this.contacts = contacts;
		checkedStates = new HashMap<Integer, Boolean>();
		initCheckStates();
	}

	public void setContacts(List<ContactInfo.Contact> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
		checkedStates.clear();
		initCheckStates();
	}
	
	private void initCheckStates() {
		// Puts false under each index from 0 to size-1; an empty list leaves the map empty.
		for (int i = 0; i < contacts.size(); i++) {
			getCheckStates().put(i, false);
		}
	}
	
	public static HashMap<Integer, Boolean> getCheckStates(){
		return checkedStates;
	}
	
	/**
	 * Unlike setContacts, keeps the checked flags, which stay keyed by row position rather than by
	 * contact.
	 */
	public void updateContacts(List<ContactInfo.Contact> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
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

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ContactViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.contact_check_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_check_name_text);
			holder.dateText = (TextView) convertView.findViewById(R.id.contact_check_date_text);
			holder.positionText = (TextView) convertView.findViewById(R.id.contact_check_position_text);
			holder.checkBox = (ImageButton) convertView.findViewById(R.id.contact_check_box);
			holder.phoneIcon = (ImageView) convertView.findViewById(R.id.contact_call_icon_image);
			holder.emailIcon = (ImageView) convertView.findViewById(R.id.contact_email_icon_image);
			// Storing the holder as the tag lets a recycled convertView skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		//处理mode
		if(mode == 0x0085){
			// Mode 0x0085 removes the check box from the row; every other mode value shows it.
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		bindView(holder, contacts.get(position));
		// The tag carries the row position so ContactCheckListener can find this row's entry in
		// checkedStates.
		holder.checkBox.setTag(position);
		// Unboxing the map value throws NullPointerException when the position has no entry.
		if(checkedStates.get(position) == true){
			holder.checkBox.setBackgroundResource(R.drawable.project_check_active);
		}else{
			holder.checkBox.setBackgroundResource(R.drawable.project_check_normal);
		}
		holder.checkBox.setOnClickListener(clickListener);
        // A new listener per bind captures this row's position, replacing the one a recycled view
        // carried.
        holder.phoneIcon.setOnClickListener(new ContactPhoneClickListener(this,position));
		return convertView;
	}

	public void setMode(int mode){
		this.mode = mode;
	}

	private void bindView(ContactViewHolder holder, ContactInfo.Contact contact) {
		holder.nameText.setText(contact.getName());
        holder.positionText.setText(contact.getPosition());
		// Shows the localized label followed by only the first ten characters of the modified
		// string; a null value shows the label alone, and a string shorter than ten characters
		// makes substring throw.
		holder.dateText.setText(context.getString(R.string.contact_modified_time)	+ (contact.getModified() == null ? "" : contact.getModified().substring(0,10)));
        // Switches the email icon to its active image when the contact has an email, else back to
        // its normal one.
        if(!TextUtils.isEmpty(contact.email)){
            holder.emailIcon.setImageResource(R.drawable.contact_email_icon_active);
        }else{
            holder.emailIcon.setImageResource(R.drawable.contact_email_icon_normal);
        }
	}

	public int getSectionForPosition(int position) {
		// Returns the UTF-16 code of the first sort character without upper-casing, so "B" gives
		// 66; an empty sort string throws.
		String tempStr = contacts.get(position).getSortLetters();
		char firstChar = tempStr.charAt(0);
		return firstChar;
	}

	public int getPositionForSection(int section) {
		// Scans linearly, upper-casing each first sort character: section 66 matches the first
		// contact whose sort letters start with "b" or "B", and no match gives -1.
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

	/**
	 * While this is null, phone icon clicks do nothing.
	 */
	public void setPhoneListener(PhoneCallListener phoneListener) {
		this.phoneListener = phoneListener;
	}
}
