package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

/**
 * Routes the change-charge list's buttons to its selection listener.
 */
class ChangeChargePersonClickListener extends ThrottledClickListener {
	final ChangeChargePersonList changeList;

	ChangeChargePersonClickListener(ChangeChargePersonList list) {
		this.changeList = list;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.participate_person_add_list_cancel: // 取消
			this.changeList.textClickListener.onCancel();
			this.changeList.adapter.clearSelection();
			break;
		// Unlike cancel and remove, confirm keeps the selection after passing it on.
		case R.id.participate_person_add_list_confirm: // 确认
			this.changeList.textClickListener.onConfirm(this.changeList.adapter
					.getSelectedIds());
			break;
		case R.id.participate_person_add_list_add:
			this.changeList.textClickListener.onAdd();
			break;
		// The selected ids are passed on first, then cleared.
		case R.id.participate_person_add_list_remove:
			this.changeList.textClickListener
					.onRemove(this.changeList.adapter.getSelectedIds());
			this.changeList.adapter.clearSelection();
			break;
		default:
			break;
		}
	}
}
