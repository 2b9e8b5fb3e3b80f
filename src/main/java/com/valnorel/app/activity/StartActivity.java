/*
 * Launch screen that leaves only once isAppInBackground finds loginChecked, timerDone and
 * splashDone all true. A logged-in user triggers a user-detail request whose callbacks hold this
 * activity, while a logged-out user is marked as checked at once. A one-shot task runs
 * StartDelayTask after one second.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.os.Handler;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.Utility;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用启动页面
 */

public class StartActivity extends BaseActivity {
    // boolean Flag
    boolean loginChecked = false;
    /**
     * Starts true, so in the code shown only loginChecked and timerDone gate leaving.
     */
    private boolean splashDone = true;
    private boolean userLoaded = false;
    boolean timerDone = false;

    private boolean skipLogin = false;


    // ***************************************************************************************
    // Initialize.
    // ***************************************************************************************
    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_START;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // 启动页
        if (BusinessManager.getInstance().userModule().isLogin()) {
            BusinessManager.getInstance().userModule().getUserDetail(new StartVoidCallback(this), new StartLoginErrorCallback(this));
        } else {
            loginChecked = true;
            skipLogin = true;
        }

        // timer
        final Timer timer = new Timer();
        final TimerTask delayTask = new StartDelayTask(this);
        // The wrapper cancels the timer after the delayed task, even if the task throws, so the
        // timer ends after its single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    delayTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 1000);
    }


    // ***************************************************************************************
    // Http callbacks.
    // ***************************************************************************************


    final void isAppInBackground() {
        // Safe to call repeatedly: it does nothing until all three flags are set.
        if (loginChecked && timerDone && splashDone) {
            // A null preference marks the first launch: the marker is saved and the tutorial
            // opens. Later launches go to home. In both cases the current page is closed and the
            // event is tracked.
            if (null == Utility.readPreference("valnorelSkipTutorial")) {
                Utility.savePreference("valnorelSkipTutorial", "valnorelSkipTutorial");
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TUTORIAL, null);
                GlobalStore.getPageHelper().closePage(null);
            } else {
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
                GlobalStore.getPageHelper().closePage(null);
            }
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickFirstLoginPageLoginButton);
        }
    }


    // ***************************************************************************************
    // Listeners and patterned tasks.
    // ***************************************************************************************


    Handler startHandler = new StartMessageHandler(this);
}
