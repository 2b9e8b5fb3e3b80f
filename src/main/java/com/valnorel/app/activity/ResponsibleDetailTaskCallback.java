/*
 * Relays a change of the responsible record. It first stores the new value as the activity's task,
 * then passes it to each listener in the activity's listeners collection, in iteration order.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.module.task.ResponsibleChangedListener;

class ResponsibleDetailTaskCallback implements ResponsibleChangedListener {
    final ResponsibleProjectDetailActivity activity;

    ResponsibleDetailTaskCallback(ResponsibleProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponsibleChanged(TaskInfo.Responsible responsibles) {
        activity.task = responsibles;
        for (ResponsibleListener listener : activity.listeners) {
            listener.onResponsibleChanged(responsibles);
        }
    }
}
