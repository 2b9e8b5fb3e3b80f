/*
 * A callback type that is given an updated responsible record.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.TaskInfo;

public interface ResponsibleListener {
    void onResponsibleChanged(TaskInfo.Responsible responsible);
}
