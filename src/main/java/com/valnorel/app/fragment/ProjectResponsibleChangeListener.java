/*
 * When a responsible record changes, calls bindData on the ProjectInfomationFragment; the changed
 * record passed in is not used here.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.ResponsibleListener;
import com.valnorel.app.business.module.TaskInfo;

class ProjectResponsibleChangeListener implements ResponsibleListener {

    final ProjectInfomationFragment fragment;
    ProjectResponsibleChangeListener(ProjectInfomationFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponsibleChanged(TaskInfo.Responsible responsible) {
        fragment.bindData();
    }

}
