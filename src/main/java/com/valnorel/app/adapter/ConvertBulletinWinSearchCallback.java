/*
 * Success handler for the count request made by ConvertBulletinWinClickListener in search. When
 * the reply arrives, it reads the bulletin id, mode and search flag back through the listener and
 * opens the reading page with them.
 */
package com.valnorel.app.adapter;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ModuleCallback.SearchCountCallback;

import java.util.HashMap;
import java.util.Map;

class ConvertBulletinWinSearchCallback implements SearchCountCallback {
    final ConvertBulletinWinClickListener listener;

    ConvertBulletinWinSearchCallback(ConvertBulletinWinClickListener listener) {
        this.listener = listener;
    }

    public void onSuccess(int count) {
        // Only a positive count opens the page; a count of 0 or below shows the
        // confirm_mark_bulletin_no_doubt toast.
        if (count > 0) {
            Map<String, Object> extras = new HashMap();
            extras.put("data", listener.info.id);
            extras.put("from", listener.adapter.mode);
            extras.put("search", listener.adapter.inSearch);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_READ, extras);
        } else {
            GlobalStore.getMessageHelper().showToast(listener.adapter.context.getString(R.string.confirm_mark_bulletin_no_doubt));
        }
    }
}
