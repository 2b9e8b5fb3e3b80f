/*
 * Stores a picked result map on the edit activity and shows its "name" entry in the area text;
 * requestCode is ignored.
 */
package com.valnorel.app.activity;

import com.valnorel.app.module.projectdetail.MapResultCallback;

import java.util.Map;

class ProjectSelectListener implements MapResultCallback {
	
	final CustomerEditActivity editActivity;
	
	ProjectSelectListener(CustomerEditActivity activity)
	{
		editActivity = activity;
	}

	@Override
	public void onResult(Map<String, String> data, int requestCode) {
		if (editActivity.extras != null) {
			// The previous map is emptied before the reference is replaced, so any other holder of
			// it sees it empty.
			editActivity.extras.clear();
		}
		editActivity.extras = data;
		editActivity.areaText.setText(data.get("name"));
	}

}
