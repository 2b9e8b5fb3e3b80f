/*
 * Second step of the permission-1 path. When the search count is above zero, it requests the
 * detail of the item at the stored position, with BulletinSearchDetailCallback and
 * BulletinSearchErrorCallback as handlers. Otherwise it hides the loading view and shows a toast.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * project_detail_item_click_count_callback
 */
class BulletinSearchCountCallback implements ModuleCallback.SearchCountCallback
{
    final BulletinItemClickListener parent;
    /**
     * Index of the tapped row, kept so the item can be looked up in parent.items after the count
     * returns.
     */
    final int position;

    BulletinSearchCountCallback(BulletinItemClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    public void onSuccess(int result)
    {
        // A count of 0 or less takes the else branch.
        if (result > 0)
            BusinessManager.getInstance().bulletinModule().bulletinDetail(true, parent.owner.type, ((BulletinInfo) parent.items.get(position)).id, new BulletinSearchDetailCallback(this), new BulletinSearchErrorCallback(this));
        else
        {
            parent.owner.activity.loadingView.setVisibility(View.GONE);
            GlobalStore.getMessageHelper().showToast(parent.owner.activity.getString(2131100318));
        }
    }
}
