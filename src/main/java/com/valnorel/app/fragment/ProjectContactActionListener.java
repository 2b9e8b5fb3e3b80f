/*
 * Handles two row actions for a ProjectInfomationFragment. The first dials the selected contact's
 * first phone number. The second shows a confirmation popup whose click handler removes the
 * contact.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ThreeRowListener;
import com.valnorel.app.common.Utility;

class ProjectContactActionListener implements ThreeRowListener {

    final ProjectInfomationFragment fragment;

    ProjectContactActionListener(ProjectInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstAction() {
        // If no contact has been chosen yet, the first action does nothing.
        if (fragment.contact != null) {
            Utility.dial(fragment.getActivity(),
                    fragment.contact.getPhone_number_1());
        }
    }

    @Override
    public void onSecondAction() {
        GlobalStore.getMessageHelper().showPopup(fragment.getActivity(),
                fragment.getString(2131100006),
                fragment.getString(2131099988),
                new ProjectDialConfirmClick(this));
    }

}
