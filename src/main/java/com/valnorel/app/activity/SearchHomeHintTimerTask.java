/*
 * When the timer fires and no hot keyword is set, it calls showSoftInput; this runs on the Timer's
 * thread.
 */
package com.valnorel.app.activity;

import android.text.TextUtils;

import java.util.TimerTask;

class SearchHomeHintTimerTask extends TimerTask
{
    final SearchHomeActivity activity;

    SearchHomeHintTimerTask(SearchHomeActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        if (TextUtils.isEmpty(activity.hotKeyword))
            activity.showSoftInput();
    }
}
