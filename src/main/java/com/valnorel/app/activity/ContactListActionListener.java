/*
 * Turns the contact list's refresh and load-more events into delete actions on the contact
 * activity. Each handler marks contacts, redraws the list, then shows the delete confirmation, or
 * a toast when nothing ended up selected.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.fragment.ContactListListener;

class ContactListActionListener implements ContactListListener {
	
	final CustomerContactActivity contactActivity;
	
	ContactListActionListener(CustomerContactActivity activity)
	{
		contactActivity = activity;
	}

	@Override
	public void onRefresh() {
		// Selection and redraw happen before the size check, so the count reflects this pass; an
		// empty list still ends in the toast.
		contactActivity.selectAll();
		contactActivity.refreshAdapter();
		
		if (contactActivity.selectedIds.size() == 0) {
			GlobalStore.getMessageHelper().showToast(
					contactActivity.getString(R.string.contact_message_not_select));
		} else {
			contactActivity.deleteConfirmView.show();
		}
	}

	@Override
	public void onLoadMore() {
		contactActivity.collectSelected();
		contactActivity.refreshAdapter();
		
		if (contactActivity.selectedIds.size() != 0) {
			contactActivity.deleteConfirmView.show();
		} else {
			GlobalStore.getMessageHelper().showToast(
					contactActivity.getString(R.string.contact_message_not_select));
		}
	}

}
