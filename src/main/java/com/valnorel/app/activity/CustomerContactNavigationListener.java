package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

class CustomerContactNavigationListener
        implements TitleViewCallback
{
    CustomerContactNavigationListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onLeftButtonClick()
    {
        // Left icon closes this page by its page id through the page helper, not through
        // onBackPressed.
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_CUSTOMERCONTACT);
    }

    public void onLeftTextClick()
    {
    }

    public void onRightButtonClick()
    {
        activity.homeRightPopup.show();
    }

    /**
     * Right text (cancel under type 23) leaves search mode and switches the title bar back to
     * type 13, labelled with a string resource.
     */
    public void onRightTextClick()
    {
        activity.exitSelectionMode();
        activity.titleView.setTitleType(13, activity.getString(0x7f060129));
    }

    public void onMoreClick()
    {
    }

    public void onSearchClick()
    {
    }

    final CustomerContactActivity activity;
}
