/*
 * Binds a list of PlanNewInfo to rows of plan_item_first_view, keeping six TextViews in a
 * TextHolder tagged on each row. Engineering type, project phase and location go through Utility
 * translators before display, and update_date is cut to its first ten characters.
 */
package com.valnorel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.common.Utility;

import java.util.List;

public class PlanAdapter extends BaseAdapter {
	private Context context;
	private List<PlanNewInfo> plans;

	public PlanAdapter(Context context, List<PlanNewInfo> plans) {
		super();
		this.context = context;
		this.plans = plans;
	}

	/**
	 * Keeps the given list and makes the list view redraw from it.
	 */
	public void setPlans(List<PlanNewInfo> data){
		this.plans = data;
		notifyDataSetChanged() ;
	}
	
	
	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int index) {
		return plans.get(index);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder = null;
		// A TextHolder is built only for a newly inflated row; a reused row takes it back from its
		// tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.plan_item_first_view, null);
			holder = new TextHolder(this);
			holder.firstText = (TextView) convertView.findViewById(R.id.plan_item_title);
			holder.secondText = (TextView) convertView.findViewById(R.id.plan_item_saling_type);
			holder.thirdText = (TextView) convertView.findViewById(R.id.plan_item_location);
			holder.fourthText = (TextView) convertView.findViewById(R.id.plan_item_saling_amount);
			holder.fifthText = (TextView) convertView.findViewById(R.id.plan_item_saling_content);
			holder.sixthText = (TextView) convertView.findViewById(R.id.plan_item_saling_date);
			convertView.setTag(holder);
		} else {
			holder= (TextHolder) convertView.getTag();
		}

		// Title goes in firstText, engineering type in secondText, location in thirdText and
		// project phase in fifthText.
		holder.firstText.setText(plans.get(position).title);
		holder.secondText.setText(Utility.engineeringType(plans.get(position).engineering_type));
		holder.fifthText.setText(Utility.projectPhase(plans.get(position).project_phase));
		holder.thirdText.setText(Utility.transtateLocation(plans.get(position).location));
		// Keeps the first 10 characters of update_date. Shorter or empty strings clear the
		// date text.
		if (!TextUtils.isEmpty(plans.get(position).update_date) && plans.get(position).update_date.length() >= 10) {
			holder.sixthText.setText(plans.get(position).update_date.substring(0, 10));
		} else {
			holder.sixthText.setText("");
		}
		return convertView;
	}

}
