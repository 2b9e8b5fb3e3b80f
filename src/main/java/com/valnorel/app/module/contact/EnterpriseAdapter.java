/*
 * Feeds enterprises to a ListView with one ContactItemView per row. A newly made item view serves
 * as its own tag, and a recycled one is fetched back and refilled through setData. setEnterprises
 * swaps in the new list and redraws. The SectionIndexer methods map rows to and from the character
 * code of each enterprise's first sort letter, and getSections returns null.
 */
package com.valnorel.app.module.contact;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.valnorel.app.business.module.EnterpriseInfo.Enterprise;

import java.util.List;

public class EnterpriseAdapter extends BaseAdapter implements SectionIndexer{
	private Context context;
	private List<Enterprise> enterprises;

	public EnterpriseAdapter(Context context, List<Enterprise> enterprises){
		this.context = context;
		this.enterprises = enterprises;
	}
	
	public void setEnterprises(List<Enterprise> enterprises) {
		this.enterprises = enterprises;		
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return enterprises.size();
	}

	public Object getItem(int position) {
		return enterprises.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItemView contactItemView;
		if(convertView == null){
			contactItemView = new ContactItemView(context);
			// Tagging the view with itself lets the recycled branch recover it with a cast.
			contactItemView.setTag(contactItemView);
			convertView = contactItemView;
		}else{
			contactItemView = (ContactItemView)convertView.getTag();
		}
		getSectionForPosition(position);
		contactItemView.setData(enterprises.get(position));		
		return convertView;
	}
	

	public int getSectionForPosition(int position) {
		// Character code of the first sort character without upper-casing, e.g. "C" gives 67; an
		// empty sort string throws.
		return enterprises.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		// Linear scan returning the first index whose upper-cased first sort character equals
		// section, or -1.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = enterprises.get(i).getSortLetters();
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
