package com.valnorel.app.activity;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback.VoidCallback;

class ExhibitionPushCallback implements VoidCallback {
	
	final ExhibitionActivity exhibitionActivity;
	
	ExhibitionPushCallback(ExhibitionActivity activity)
	{
		exhibitionActivity = activity;
	}

	@Override
	public void onSuccess() {
		int serviceCount = BusinessManager.getInstance().pushModule()
				.notificationCount();
		// A zero count hides the badge, once the notifications have been read.
		exhibitionActivity.titleView.setInfoCount(serviceCount);
	}

}
