/*
 * Callbacks fired by a participant picker; onSubmit carries checked states keyed by string id.
 */
package com.valnorel.app.module.task;

import java.util.Map;

public interface ParticipatePersonSelectionListener {
	void onCancel();

	void onSubmit(Map<String, Boolean> ids);

	void onAddNew();

	void onRemove();
}
