/*
 * On click, deletes five named local files through Utility.deleteFile, one call each in a fixed
 * order. It gives no feedback and refreshes no view.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.common.Utility;

class SettingClearCacheListener implements View.OnClickListener {

    final SettingActivity settingActivity;

    SettingClearCacheListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Utility.deleteFile("bulletin.json");
        Utility.deleteFile("contact");
        Utility.deleteFile("enterprise");
        Utility.deleteFile("review_info_week");
        Utility.deleteFile("review_info_month");
    }
}
