/*
 * On success, flags the current user's info with has_upgrade = 1 and restyles the layout's action
 * text.
 */
package com.valnorel.app.baseView;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

class UpgradeSuccessCallback implements ModuleCallback.VoidCallback {
    final PromptMaskLayout layout;

    UpgradeSuccessCallback(PromptMaskLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess() {
        // 已请求过升级
        BusinessManager.getInstance().userModule().user_info().has_upgrade = 1;
        // Text and background come from fixed resources, so a repeated success leaves the same
        // state.
        layout.actionText.setText(layout.context
                .getString(2131100078));
        layout.actionText.setBackgroundDrawable(layout.getResources()
                .getDrawable(2130837629));
    }
}
