/*
 * Callbacks for a dynamics input popup: submit the text with a type, or cancel.
 */
package com.valnorel.app.module.task;

public interface TaskDynamicsSubmitListener {
	void onSubmit(String dynamics, int type);

	void onCancel();
}
