/*
 * Handles a failed detail request on the permission-1 path, whatever the error code. It hides the
 * owning activity's loading view and dropdown menu, reached through the count callback and click
 * listener, and shows the network-error toast.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback;

/**
 * project_detail_item_click_detail_error_callback
 */
class BulletinSearchErrorCallback implements ModuleCallback.ErrorCallback
{
    final BulletinSearchCountCallback parent;

    BulletinSearchErrorCallback(BulletinSearchCountCallback parent)
    {
        this.parent = parent;
    }

    public void onError(int errorCode)
    {
        parent.parent.owner.activity.loadingView.setVisibility(View.GONE);
        parent.parent.owner.activity.dropdownMenu.setVisibility(View.GONE);
        GlobalStore.getMessageHelper().showToast(parent.parent.owner.activity.getString(R.string.exception_network_error));
    }
}
