/*
 * Flips the checked flag of a ContactAdapter row: each click reads the position from the view tag,
 * swaps the box drawable and writes back the inverse. Unlike ContactCheckClickListener, it handles
 * every view it is set on, without checking the id.
 */
package com.valnorel.app.module.contact;

import android.view.View;

import com.valnorel.app.R;

//选择框点击
class ContactCheckListener implements View.OnClickListener {
	/*--------------------变量*/
	final ContactAdapter adapter;
	/*--------------------链接*/
	ContactCheckListener(ContactAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		boolean tempState = ContactAdapter.checkedStates.get((Integer)view.getTag());
		if(tempState){view.setBackgroundResource(R.drawable.project_check_normal);}
		else{view.setBackgroundResource(R.drawable.project_check_active);}
		ContactAdapter.checkedStates.put((Integer) view.getTag(), !tempState);
	}
}
