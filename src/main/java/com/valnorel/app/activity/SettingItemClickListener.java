/*
 * Routes taps on the settings rows through onSafeClick, inherited from ThrottledClickListener. The
 * account and about rows open their pages with no data, and the privacy row opens the web view
 * page with HELP_URL under "url".
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.custom.ThrottledClickListener;

import java.util.HashMap;
import java.util.Map;

class SettingItemClickListener extends ThrottledClickListener {

    final SettingActivity settingActivity;

    SettingItemClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // Routes setting rows by view id; any id not listed does nothing. The cache and share
        // rows open the activity's two popups instead of pages.
        switch (view.getId()) {
        case R.id.rl_setting_account:
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_ACCOUNT, null);
            break;
        case R.id.rl_setting_cache:
            // bottomPopup and sharePopup must already exist on the activity before any tap,
            // because show() is called on them directly.
            settingActivity.bottomPopup.show();
            break;
        case R.id.rl_setting_logout:
            settingActivity.sharePopup.show();
            break;
        case R.id.rl_setting_about:
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_ABOUT, null);
            break;
        // The braces give webData its own scope inside the switch, so the name cannot clash with
        // other cases.
        case R.id.rl_setting_privacy: {
            Map<String, Object> webData = new HashMap<>();
            webData.put("url", Define.HELP_URL);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_WEBVIEW, webData);
            break;
        }
        }
    }
}
