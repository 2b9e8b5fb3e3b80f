package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TripleActionListener;
import com.valnorel.app.business.BusinessManager;

/**
 * Actions of the {@link com.valnorel.app.activity.NotificationActivity} title bar popup:
 * open read notifications, mark all as read, or just close the popup.
 */
class NotificationTitleBarListener implements TripleActionListener {

    final NotificationActivity activity;

    NotificationTitleBarListener(NotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each action dismisses the popup first, so it does not stay open over the opened page or the
     * loading view.
     */
    @Override
    public void onFirst() {
        activity.rightPopup.hide();
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_NOTIFICATION_HAS_READ, null);
    }

    @Override
    public void onSecond() {
        activity.rightPopup.hide();
        activity.loadingView.setVisibility(View.VISIBLE);
        // The loading view shown here is hidden by the success and the error callback.
        BusinessManager.getInstance().pushModule().readAll(new NotificationReadAllSuccess(this),
                new NotificationReadAllError(this));
    }

    @Override
    public void onThird() {
        activity.rightPopup.hide();
    }
}
