/*
 * Callbacks fired by a charge-person chooser; the maps carry checked states keyed by string id.
 */
package com.valnorel.app.module.task;

import java.util.Map;

public interface ChangeChargePersonSelectionListener {
	void onCancel();

	void onConfirm(Map<String, Boolean> selectedIds);

	void onAdd();

	void onRemove(Map<String, Boolean> selectedIds);
}
