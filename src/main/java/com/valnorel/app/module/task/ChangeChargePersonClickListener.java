/*
 * Dispatches clicks in the charge-person chooser to the selection listener of the owning
 * ChangeChargePersonList, passing its adapter's checked states where the callback takes them.
 */
package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class ChangeChargePersonClickListener extends ThrottledClickListener {
	final ChangeChargePersonList changeList;

	ChangeChargePersonClickListener(ChangeChargePersonList list) {
		this.changeList = list;
	}

	@Override
	public void onSafeClick(View v) {
		// Cancel and remove clear the adapter selection after notifying. Confirm passes the
		// checked states and keeps them. text_cancel maps to onAdd and leaves the selection alone.
		switch (v.getId()) {
		case R.id.btn_left: // 取消
			this.changeList.textClickListener.onCancel();
			this.changeList.adapter.clearSelection();
			break;
		case R.id.btn_right: // 确认
			this.changeList.textClickListener.onConfirm(this.changeList.adapter.getCheckedStates());
			break;
		case R.id.text_cancel:
			this.changeList.textClickListener.onAdd();
			break;
		case R.id.text_confirm:
			this.changeList.textClickListener
					.onRemove(this.changeList.adapter.getCheckedStates());
			this.changeList.adapter.clearSelection();
			break;
		default:
			break;
		}
	}
}
