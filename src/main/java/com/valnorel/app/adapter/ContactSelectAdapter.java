/*
 * Shows contacts with a name, a first phone number and a check icon, and toggles a row's checked
 * state when the row is tapped. Checked states live in checkedMap, keyed by the row position as a
 * string, so a state belongs to a position and not to a contact object. Each tap flips the entry
 * and calls notifyDataSetChanged. The redraw that follows reads the map, sets the icon and copies
 * the state into the contact's isChecked. getCheckedMap returns the live map, so callers see later
 * taps and can change it.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ContactInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人的适配器
 */
public class ContactSelectAdapter extends BaseAdapter {

    private List<ContactInfo.Contact> contacts;
    private Context context;
    ItemViewRefs holder = null;
    /**
     * A missing key means unchecked; getView stores false for each row it draws that has no entry
     * yet.
     */
    HashMap<String, Boolean> checkedMap = new HashMap<String, Boolean>();

    public ContactSelectAdapter(Context context,
                                List<ContactInfo.Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a row.
        return (contacts != null) ? contacts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an index at or past the end instead of throwing.
        return (contacts != null && position < contacts.size()) ? contacts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Map<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_contact_select, null);
            holder = new ItemViewRefs(this);

            holder.labelView = (TextView) convertView
                    .findViewById(R.id.cs_label);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.cs_value);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.cs_icon);

            convertView.setTag(holder);
        }else {
            holder = (ItemViewRefs)convertView.getTag();
        }

        ContactInfo.Contact contact = contacts.get(position);

        holder.labelView.setText(contact.name);
        holder.valueView.setText(contact.phone_number_1);
        // Resets the background to the unselected drawable, and the image set below then shows the
        // real state.
        holder.iconView.setBackgroundResource(R.drawable.select_unselect);

        // The listener captures this bind's position, so it toggles the entry for the row as it is
        // now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position never drawn or tapped is treated as false first, so the flip below
                // cannot unbox a null.
                if (checkedMap.get(String.valueOf(position)) == null) {
                    checkedMap.put(String.valueOf(position), false);
                }
                // Example: position 3 with no entry becomes false, then flips to true, and the
                // redraw shows the selected icon.
                boolean checkState = !checkedMap.get(String.valueOf(position));
                checkedMap.put(String.valueOf(position), checkState);
                notifyDataSetChanged();
            }
        });

        // A missing entry or false both give false, and writing it back ensures every drawn row
        // has an entry in the map.
        boolean checked = (checkedMap.get(String.valueOf(position)) != null && checkedMap.get(String.valueOf(position))) ? true : false;
        checkedMap.put(String.valueOf(position), checked);
        // Mirrors the map into the contact, so isChecked is only up to date for rows that have
        // been drawn since their last toggle.
        contact.isChecked = checked;
        if (checked) {
            holder.iconView.setImageResource(R.drawable.select_selected);
        } else {
            holder.iconView.setImageResource(R.drawable.select_unselect);
        }

        return convertView;
    }
}
