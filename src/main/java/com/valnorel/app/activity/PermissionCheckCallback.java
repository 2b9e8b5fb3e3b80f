/*
 * After a successful call, reads the page helper's page state. Only when it is 2 does it lay a new
 * full-screen NoPermissionView over the BaseActivity, fill it with the no-permission string and
 * show it.
 */
package com.valnorel.app.activity;

import android.view.ViewGroup;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.business.module.ModuleCallback;

class PermissionCheckCallback implements ModuleCallback.VoidCallback {
    final BaseActivity activity;

    PermissionCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (GlobalStore.getPageHelper().getPageState() == 2) {
            // A new view is built on every such call, laid over the page, and replaces any earlier
            // noPermissionView reference.
            activity.noPermissionView = new NoPermissionView(activity);
            activity.addContentView(activity.noPermissionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setData and show run after the view is added, so the view is already attached when
            // it is filled and made visible.
            activity.noPermissionView.setData("刘", activity.getString(R.string.no_permisson_text));
            activity.noPermissionView.show();
        }
    }
}
