/*
 * Handles clicks on an enterprise entry. A click on the detail button forwards the enterprise's
 * kind to its index listener, and every click, whatever the view, records the same tracking event.
 */
package com.valnorel.app.module.projectdetail;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.custom.ThrottledClickListener;

class EnterpriseClickListener extends ThrottledClickListener {

	final Enterprise enterprise;

	EnterpriseClickListener(Enterprise enterprise) {
		this.enterprise = enterprise;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.enterprise_detail_button:
			// Kinds 0, 1 and 2 are passed on as the same index value; any other kind sends nothing
			// to the listener.
			if (enterprise.enterpriseKind == 0) {
				enterprise.clickListener.onIndexSelected(0);
			} else if (enterprise.enterpriseKind == 1) {
				enterprise.clickListener.onIndexSelected(1);
			} else if (enterprise.enterpriseKind == 2) {
				enterprise.clickListener.onIndexSelected(2);
			}
			break;
		default:
			break;
		}
		GlobalStore
				.getStatisticsHelper()
				.trackEvent(
						TrackingEventNames.clickBulletinProposedDetailPageConnectButton);
	}

}
