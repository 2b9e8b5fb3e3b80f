/*
 * Binds the gender bottom popup's two buttons to the edit form. Cancel stores code "F" and confirm
 * stores "M"; each also hides the popup and shows a matching label on genderField under a
 * string-resource caption, and sexValue keeps the code for submission.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.BottomPopupListener;

class ContactEditGenderPickerListener
        implements BottomPopupListener
{
    ContactEditGenderPickerListener(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onCancel()
    {
        activity.sexPopup.hide();
        activity.genderField.setData(activity.getString(0x7f060233), "\u5973");
        activity.sexValue = "F";
    }

    public void onConfirm()
    {
        activity.sexPopup.hide();
        activity.genderField.setData(activity.getString(0x7f060233), "\u7537");
        activity.sexValue = "M";
    }

    final ContactEditActivity activity;
}
