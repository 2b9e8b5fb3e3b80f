/*
 * Shows a list of string maps as one-line rows, each displaying the map's "name" entry in
 * item_simple_name; a NameViewHolder stored in the row tag keeps the TextView for reuse.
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

public class NameListAdapter extends BaseAdapter {
   private List<Map<String, String>> items;
   private Context context;
 
   public NameListAdapter(Context context, List<Map<String, String>> items) {
       this.items = items;
       this.context = context;
   }
 
   /**
    * Replaces the list and makes the list view redraw; getCount and getView then read the new
    * list.
    */
   public void setItems(List<Map<String, String>> items){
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
       NameViewHolder holder = null;
       // A new row is inflated only when the list view offers none to reuse.
       if (convertView == null) {
           holder = new NameViewHolder(this);
           LayoutInflater inflater = LayoutInflater.from(context);
           convertView = inflater.inflate(R.layout.item_simple_name, null);
           holder.nameView = (TextView) convertView.findViewById(R.id.person_name_view);
           convertView.setTag(holder);
       } else {
           holder = (NameViewHolder) convertView.getTag();
       }
 
       // Only the "name" key is read; other entries in the map are ignored.
       holder.nameView.setText(items.get(position).get("name"));
       return convertView;
   }
 
}
