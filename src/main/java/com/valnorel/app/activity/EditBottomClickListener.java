/*
 * Throttled click handler on the edit page: the area row opens the area picker and the save button
 * saves.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class EditBottomClickListener extends ThrottledClickListener {
	
	final CustomerEditActivity editActivity;
	
	EditBottomClickListener(CustomerEditActivity activity)
	{
		editActivity = activity;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.area_layout:
			// The picker receives its data value before show() is called.
			editActivity.changeAreaLayout.setData(10);
			editActivity.changeAreaLayout.show();
			break;
		case R.id.business_edit_save:
			editActivity.save();
			break;
		}
	}

}
