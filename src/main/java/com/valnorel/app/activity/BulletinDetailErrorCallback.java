/*
 * When the permission-2 detail request fails, it hides the owning activity's loading view and
 * dropdown menu, whatever the error code is.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * project_detail_item_click_error_callback
 */
class BulletinDetailErrorCallback implements ModuleCallback.ErrorCallback
{
    final BulletinItemClickListener parent;

    BulletinDetailErrorCallback(BulletinItemClickListener parent)
    {
        this.parent = parent;
    }

    public void onError(int errorCode)
    {
        parent.owner.activity.loadingView.setVisibility(View.GONE);
        parent.owner.activity.dropdownMenu.setVisibility(View.GONE);
    }
}
