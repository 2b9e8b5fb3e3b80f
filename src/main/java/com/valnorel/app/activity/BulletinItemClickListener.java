/*
 * Routes a tap on a search result by the tapped BulletinInfo's permission value. A value of 0
 * shows a VIP toast. A value of 2 fetches the detail directly into BulletinDetailCallback. A value
 * of 1 first asks for a search count through BulletinSearchCountCallback, which fetches the detail
 * only if the count is positive. Both request paths show the loading view and leave it to their
 * callbacks to hide it.
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.List;

/**
 * bulletin_item_click_listener
 */
class BulletinItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchBulletinListCallback owner;
    /**
     * Rows the list shows; position indexes into this list, so it has to match the adapter's
     * current rows.
     */
    final List items;

    BulletinItemClickListener(SearchBulletinListCallback owner, List items)
    {
        this.owner = owner;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Any other permission value falls through every branch and does nothing.
        if (((BulletinInfo) items.get(position)).permission == 0)
        {
            GlobalStore.getMessageHelper().showToast(owner.activity.getString(R.string.vip_tip), R.mipmap.vip_nav_icon);
        } else if (((BulletinInfo) items.get(position)).permission == 2)
        {
            owner.activity.loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().bulletinModule().bulletinDetail(true, owner.type, ((BulletinInfo) items.get(position)).id, new BulletinDetailCallback(this), new BulletinDetailErrorCallback(this));
        } else if (((BulletinInfo) items.get(position)).permission == 1)
        {
            owner.activity.loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().bulletinModule().searchCount(new BulletinSearchCountCallback(this, position), new EmptyErrorCallback(this));
        }
    }
}
