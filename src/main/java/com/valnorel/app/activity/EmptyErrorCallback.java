/*
 * Error handler for the search-count request of the permission-1 path; on failure it clears the
 * loading state and shows no message.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.business.module.ModuleCallback;

/**
 * empty_error_callback
 */
class EmptyErrorCallback implements ModuleCallback.ErrorCallback
{
    /**
     * Click listener whose owner's activity holds the loading view.
     */
    final BulletinItemClickListener parent;

    EmptyErrorCallback(BulletinItemClickListener parent)
    {
        this.parent = parent;
    }

    /**
     * Hides the loading view that the click showed.
     */
    public void onError(int errorCode)
    {
        parent.owner.activity.loadingView.setVisibility(View.GONE);
    }
}
