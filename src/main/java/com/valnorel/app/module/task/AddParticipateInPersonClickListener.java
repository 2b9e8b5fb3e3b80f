/*
 * Routes clicks from the participant picker's four controls to the selection listener held by the
 * owning AddParticipateInPersonList, and reads and clears its adapter's checked states. The list's
 * textClickListener and adapter are reached directly through the shared reference, so both must be
 * set before a click arrives.
 */
package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class AddParticipateInPersonClickListener extends ThrottledClickListener {
	final AddParticipateInPersonList participateList;

	AddParticipateInPersonClickListener(AddParticipateInPersonList list) {
		this.participateList = list;
	}

	@Override
	public void onSafeClick(View v) {
		// The left button cancels and the right button submits. In both cases the listener runs
		// before clearSelection, so it sees the checked states as they were. text_cancel maps to
		// onAddNew and text_confirm maps to onRemove, and neither changes the selection.
		switch (v.getId()) {
		case R.id.btn_left: // 取消
			this.participateList.textClickListener.onCancel();
			this.participateList.adapter.clearSelection();
			break;
		case R.id.btn_right: // 确认
			this.participateList.textClickListener.onSubmit(this.participateList.adapter.getCheckedStates());
			this.participateList.adapter.clearSelection();
			break;
		case R.id.text_cancel:
			this.participateList.textClickListener.onAddNew();
			break;
		case R.id.text_confirm:
			this.participateList.textClickListener.onRemove();
			break;
		default:
			break;
		}
	}
}
