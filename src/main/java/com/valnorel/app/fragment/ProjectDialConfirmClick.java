/*
 * On click, calls removeContact on the fragment held by the ProjectContactActionListener that
 * created this listener.
 */
package com.valnorel.app.fragment;

import android.view.View;

class ProjectDialConfirmClick implements View.OnClickListener {

    final ProjectContactActionListener owner;

    ProjectDialConfirmClick(ProjectContactActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.removeContact();
    }

}
