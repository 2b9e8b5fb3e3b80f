/*
 * Shows a blocking popup on the start screen for two message codes, each with a login button and
 * no cancel option. Code 0 reports that login failed and code 1 reports a network error. Each
 * popup gets a listener holding this handler, and other codes are ignored.
 */
package com.valnorel.app.activity;

import android.os.Handler;
import android.os.Message;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;

class StartMessageHandler extends Handler {

    final StartActivity startActivity;

    StartMessageHandler(StartActivity activity) {
        this.startActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is the only field read; the arg and obj values play no part.
        switch (msg.what) {
        case 0:
            GlobalStore.getMessageHelper()
                    .showPopupWithoutCancel(startActivity,
                            App.getString2(R.string.sorry),
                            App.getString2(R.string.cant_not_login),
                            App.getString2(R.string.login), new StartPopupLoginListener(this));
            break;
        case 1:
            GlobalStore.getMessageHelper()
                    .showPopupWithoutCancel(startActivity,
                            App.getString2(R.string.sorry),
                            App.getString2(R.string.network_error),
                            App.getString2(R.string.login), new StartPopupRetryListener(this));
            break;
        }
    }

}
