/*
 * Handler for HomeFragment. A what-0 message carries a JSONArray, which is shown in the hot search
 * layout. A HomeDelayedRefresh is then scheduled to call loadHotWords ten seconds later.
 */
package com.valnorel.app.fragment;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;

class HomeMessageHandler extends Handler {

    final HomeFragment fragment;

    HomeMessageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                JSONArray array = (JSONArray) msg.obj;
                fragment.hotSearchLayout.setData(array);
                // The delay is 10000 ms and is posted through fragment.handler; messages with any
                // other what value are ignored.
                fragment.handler.postDelayed(new HomeDelayedRefresh(this), 10000L);
        }
    }
}
