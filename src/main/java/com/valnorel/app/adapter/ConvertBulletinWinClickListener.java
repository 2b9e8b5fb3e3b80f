/*
 * Handles taps on the convert button of a mode 1 row. After the tag check it logs a tracking
 * event, then opens the reading page, refuses with a permission toast, or asks for a count first.
 * Outside search only the convert_bulletinwin key in the user's permission map matters. In search
 * the item's own permission value is checked before that key.
 */
package com.valnorel.app.adapter;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;

import java.util.HashMap;
import java.util.Map;

class ConvertBulletinWinClickListener implements View.OnClickListener {
    final BulletinListAdapter adapter;
    final int position;
    final BulletinInfo info;

    ConvertBulletinWinClickListener(BulletinListAdapter adapter, int position, BulletinInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    public void onClick(View v) {
        // only react when the row still shows the item this listener was made for
        if (((Integer) v.getTag()).intValue() == position) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinWinPageToBusinessButton);
            if (!adapter.inSearch) {
                if (BusinessManager.getInstance().userModule().userPermission().containsKey("convert_bulletinwin")) {
                    Map<String, Object> extras = new HashMap();
                    // Page extras: data is the bulletin id, from is the adapter mode, and search
                    // is the adapter's search flag.
                    extras.put("data", info.id);
                    extras.put("from", adapter.mode);
                    extras.put("search", adapter.inSearch);
                    GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_READ, extras);
                } else {
                    GlobalStore.getMessageHelper().showToast(adapter.context.getString(R.string.permission_denied));
                }
            } else {
                // In search, permission 1 goes through searchCount, and
                // ConvertBulletinWinSearchCallback decides from the count; errors go to
                // ConvertBulletinWinErrorCallback, which does nothing.
                if (info.permission == 1) {
                    BusinessManager.getInstance().bulletinModule().searchCount(new ConvertBulletinWinSearchCallback(this), new ConvertBulletinWinErrorCallback(this));
                } else if (BusinessManager.getInstance().userModule().userPermission().containsKey("convert_bulletinwin")) {
                    // With the key present, permission 0 is still refused; any other value, such
                    // as 2, opens the page.
                    if (info.permission == 0) {
                        GlobalStore.getMessageHelper().showToast(adapter.context.getString(R.string.permission_denied));
                    } else {
                        Map<String, Object> extras = new HashMap();
                        extras.put("data", info.id);
                        extras.put("from", adapter.mode);
                        extras.put("search", adapter.inSearch);
                        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_READ, extras);
                    }
                } else {
                    GlobalStore.getMessageHelper().showToast(adapter.context.getString(R.string.permission_denied));
                }
            }
        }
    }
}
