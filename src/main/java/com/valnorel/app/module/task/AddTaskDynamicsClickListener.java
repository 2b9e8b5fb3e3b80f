/*
 * Turns clicks on the two buttons of the task-dynamics popup into calls on the owning
 * AddTaskDynamicsView's buttonListener, checking the typed text before a submit. Every action
 * needs buttonListener to be non-null; with none set, a click does nothing, not even the
 * empty-input toast.
 */
package com.valnorel.app.module.task;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.custom.ThrottledClickListener;

class AddTaskDynamicsClickListener extends ThrottledClickListener {
	final AddTaskDynamicsView dynamicsView;

	AddTaskDynamicsClickListener(AddTaskDynamicsView view) {
		super();
		this.dynamicsView = view;
	}

	@Override
	public void onSafeClick(View v) {
		switch (v.getId()) {
		case R.id.btn_dynamics_left:
			if (this.dynamicsView.buttonListener != null) {
				this.dynamicsView.buttonListener.onCancel();
			}
			break;
		case R.id.btn_dynamics_right:
			if (this.dynamicsView.buttonListener != null) {
				// The blank check uses the trimmed text, but onSubmit receives the untrimmed text
				// together with the view's taskType. Input made only of spaces shows the
				// empty-action toast instead.
				if (this.dynamicsView.inputView.getText().toString().trim()
						.length() != 0) {
					this.dynamicsView.buttonListener.onSubmit(this.dynamicsView.inputView
							.getText().toString(), this.dynamicsView.taskType);
				} else {
					GlobalStore
							.getMessageHelper()
							.showToast(
									this.dynamicsView.context
											.getString(R.string.task_popup_task_self_action_empty));
				}
			}
			break;
		default:
			break;
		}
	}
}
