/*
 * Handles the three actions of the customer contact screen's right-hand popup, each hiding the
 * popup first. The first opens the new-contact page for the current enterprise, the second enters
 * selection mode, and the third only closes the popup.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TripleActionListener;

import java.util.HashMap;
import java.util.Map;

class CustomerContactToolbarListener
        implements TripleActionListener
{
    CustomerContactToolbarListener(CustomerContactActivity activity) {
        this.activity = activity;
    }

    public void onFirst()
    {
        activity.homeRightPopup.hide();
        Map map = new HashMap();
        // The new-contact page gets data 21 plus the enterprise name and id, so enterprise must
        // already be set by CustomerContactEnterpriseCallback.
        map.put("data", Integer.valueOf(21));
        map.put("name", activity.enterprise.name);
        map.put("id", activity.enterprise.id);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_NEW_CONTACT, map);
    }

    public void onSecond()
    {
        activity.homeRightPopup.hide();
        activity.titleView.setTitleType(23, activity.getString(0x7f0601dc));
        // Item clicks are switched off through a static flag shared by every instance, while the
        // search panel and list mode 134 are shown.
        CustomerContactActivity.itemClickEnabled = false;
        activity.searchPanel.setVisibility(View.VISIBLE);
        activity.setListMode(134);
    }

    public void onThird()
    {
        activity.homeRightPopup.hide();
    }

    final CustomerContactActivity activity;
}
