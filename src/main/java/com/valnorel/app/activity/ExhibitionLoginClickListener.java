/*
 * Closes the side drawer, then opens the user page when the activity's isLogin flag is set and the
 * temporary login page otherwise, passing no data either way.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;

class ExhibitionLoginClickListener implements View.OnClickListener {
	
	final ExhibitionActivity exhibitionActivity;
	
	ExhibitionLoginClickListener(ExhibitionActivity activity)
	{
		exhibitionActivity = activity;
	}

	@Override
	public void onClick(View v) {
		exhibitionActivity.drawerLayout.closeDrawer(exhibitionActivity.leftMenuLayout);
		if (exhibitionActivity.isLogin) {
			GlobalStore.getPageHelper().openPage(KEY_PAGEID.PAGE_USER, null);
		} else {
			GlobalStore.getPageHelper().openPage(
					KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
		}
	}
	
}
