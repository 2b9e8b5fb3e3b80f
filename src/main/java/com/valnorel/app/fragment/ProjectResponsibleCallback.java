/*
 * Stores a fetched responsible record on a ProjectInfomationFragment and binds it into the contact
 * view together with the page listener and the edit flag. The host activity must implement
 * ContactAddListener for the cast to succeed.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.module.task.ContactAddListener;

class ProjectResponsibleCallback implements ModuleCallback.ResponsibleCallback {

    final ProjectInfomationFragment fragment;
    ProjectResponsibleCallback(ProjectInfomationFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(TaskInfo.Responsible result) {
        fragment.responsible = result;
        fragment.contactView.setData(fragment.responsible, fragment.pageListener,
                (ContactAddListener) fragment.getActivity(),fragment.canEdit);
    }

}
