/*
 * Base for the app's plain activities. Each activity registers with the page helper, gets a tinted
 * status bar on API 21 and later, and helps track whether the whole app is in the foreground
 * through BusinessManager's shared isAppActive flag. The first resume after the flag is cleared
 * fires onAppResume. A pause or stop while the process is no longer at foreground importance
 * clears the flag and fires onAppPause. Back presses go to a shown no-permission view, or
 * otherwise close the page named by getPageId.
 */
package com.valnorel.app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.business.BusinessManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends Activity {
    /**
     * Package-private so subclasses in this package can assign it. When it is non-null and shown,
     * back presses trigger its action instead of closing the page.
     */
    NoPermissionView noPermissionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalStore.getPageHelper().addActivity(this);

        if(android.os.Build.VERSION.SDK_INT >= 21){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }

    }

    @Override
    protected void onResume() {
        // Example: moving from one of the app's activities to another leaves the flag true, so
        // onAppResume does not fire again. It fires only after the flag was cleared on leaving the
        // app.
        if (!BusinessManager.getInstance().isAppActive) {
            BusinessManager.getInstance().isAppActive = true;
            onAppResume();
        }
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // While another of the app's activities is taking over, the process is still at foreground
        // importance, so the flag stays set and onAppPause does not fire.
        if (!isAppOnForeground()) {
            BusinessManager.getInstance().isAppActive = false;
            onAppPause();
        }
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // By onStop the process has usually left foreground importance when the user left the app.
        if (BusinessManager.getInstance().isAppActive && !isAppOnForeground()) {
            BusinessManager.getInstance().isAppActive = false;
            onAppPause();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one that launched the activity.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (noPermissionView != null && noPermissionView.isShown())
            noPermissionView.performAction();
        else
            GlobalStore.getPageHelper().closePage(getPageId());
    }

    protected void onAppPause() {
        BusinessManager.getInstance().onPause();
    }

    protected void onAppResume() {
        BusinessManager.getInstance().onResume();
        // Formal users have their details fetched again on every return to the app. The callbacks
        // are built on this activity.
        if(BusinessManager.getInstance().userModule().isFormalUser())
            BusinessManager.getInstance().userModule().getUserDetail(new PermissionCheckCallback(this), new BasePermissionErrorCallback(this));
    }

    // true when this app's process is running in the foreground
    private boolean isAppOnForeground() {
        // Only the process whose name equals the package name counts. A null process list, or no
        // match at foreground importance, gives false.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract KEY_PAGEID getPageId();
}
