/*
 * Callback that receives an updated Responsible, as fired by the add-contact popup after new
 * contacts are appended.
 */
package com.valnorel.app.module.task;

import com.valnorel.app.business.module.TaskInfo.Responsible;

public interface ResponsibleChangedListener {
	void onResponsibleChanged(Responsible responsible);
}
