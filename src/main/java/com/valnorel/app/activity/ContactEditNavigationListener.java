/*
 * Connects the contact edit title bar to the activity. The left text acts as back, the right text
 * submits through submitContact, and the left button, right button, more and search actions are
 * left empty.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.TitleViewCallback;

class ContactEditNavigationListener
        implements TitleViewCallback
{
    ContactEditNavigationListener(ContactEditActivity activity) {
        this.activity = activity;
    }

    public void onLeftButtonClick()
    {
    }

    public void onLeftTextClick()
    {
        activity.onBackPressed();
    }

    public void onRightButtonClick()
    {
    }

    public void onRightTextClick()
    {
        activity.submitContact();
    }

    public void onMoreClick()
    {
    }

    public void onSearchClick()
    {
    }

    final ContactEditActivity activity;
}
