/*
 * Handles a tap on a hot-search word by opening the search home page with that word, then records
 * a tracking event for the tap.
 */
package com.valnorel.app.module.home;

import android.view.View;
import android.widget.TextView;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

import java.util.HashMap;
import java.util.Map;

class HotSearchClickListener implements View.OnClickListener{
	final HomeHotSearchLayout owner;

	HotSearchClickListener(HomeHotSearchLayout homehotsearchlayout)
	{
		super();
		owner = homehotsearchlayout;
	}

	@Override
	public void onClick(View v) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", 0);
		// The clicked view must be a TextView. Its text is passed as the search word under "hot",
		// with "page" set to 0.
		map.put("hot", ((TextView) v).getText());
		GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, map);
		GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.homepageClickHotWords);
	}

}
