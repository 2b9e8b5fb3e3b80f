/*
 * Handles the contact detail screen's title bar: the left button goes back, the right button opens
 * the edit page with the current contact, and the more action deletes that contact.
 * ContactDeleteSuccessCallback and ContactDeleteErrorCallback reach back through this listener's
 * activity field to hide the loading view again.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactProjectDetailActionListener
        implements TitleViewCallback
{
    ContactProjectDetailActionListener(ContactProjectDetailActivity activity) {
        this.activity = activity;
    }

    public void onLeftButtonClick()
    {
        activity.onBackPressed();
    }

    public void onLeftTextClick()
    {
    }

    /**
     * The edit page receives the whole contact object under the "data" key, and a click event is
     * logged after the page opens.
     */
    public void onRightButtonClick()
    {
        Map map = new HashMap();
        map.put("data", activity.contact);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_CONTACT_EDIT, map);
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectDetailPageEditConnectButton);
    }

    public void onRightTextClick()
    {
    }

    /**
     * The delete request carries a one-element list holding only the current contact's id.
     */
    public void onMoreClick()
    {
        List list = new ArrayList();
        list.add(Integer.valueOf(activity.contact.id));
        // The loading view is shown before the request is sent, and both delete callbacks hide it
        // again.
        activity.loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance()
                .bulletinModule().contacterDelete( list,  new ContactDeleteSuccessCallback(this),  new ContactDeleteErrorCallback(this));  // 删除成功,失败回调
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectDetailPageDeleteButton);
    }

    public void onSearchClick()
    {
    }

    final ContactProjectDetailActivity activity;
}
