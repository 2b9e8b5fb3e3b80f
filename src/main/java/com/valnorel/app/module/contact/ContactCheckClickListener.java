/*
 * Toggles a row's check box in ContactCheckAdapter's shared map. On a click on the
 * contact_check_box view, it reads the flag stored under the view's position tag, swaps the
 * drawable to the other state and writes back the inverse.
 */
package com.valnorel.app.module.contact;

import android.view.View;

import com.valnorel.app.R;

//选择框点击
class ContactCheckClickListener implements View.OnClickListener {
	/*--------------------变量*/
	final ContactCheckAdapter adapter;
	/*--------------------链接*/
	ContactCheckClickListener(ContactCheckAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.contact_check_box:
				//处理选择框状态
				boolean tempState = ContactCheckAdapter.checkedStates.get((Integer)view.getTag());
				if(tempState){
					view.setBackgroundResource(R.drawable.project_check_normal);
				}else{
					view.setBackgroundResource(R.drawable.project_check_active);
				}
				ContactCheckAdapter.checkedStates.put((Integer) view.getTag(), !tempState);
				break;
			default:break;
		}
	}
}
