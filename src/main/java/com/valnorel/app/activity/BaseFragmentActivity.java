/*
 * Does the same job as the plain base activity, but for fragment activities. It registers with the
 * page helper, tints the status bar on API 21 and later, and keeps BusinessManager's isAppActive
 * flag in step with the app entering and leaving the foreground, firing onAppResume and onAppPause
 * on those changes. Back handling adds a rule for the home page: the first press shows a toast and
 * a second press within 3 seconds finishes the activity. Other pages go to a shown no-permission
 * view or close through the page helper.
 */
package com.valnorel.app.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.business.BusinessManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Time of the last home-page back press that showed the toast, in milliseconds since the
     * epoch. It starts at 0, so the very first press always exceeds the 3000 ms window and shows
     * the toast.
     */
    private long lastBackPressTime;
    /**
     * Package-private so subclasses can assign it. On pages other than home, a shown instance
     * takes back presses.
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
        // Only the first resume after the flag was cleared notifies BusinessManager. Moving
        // between the app's own activities keeps the flag true.
        if (!BusinessManager.getInstance().isAppActive) {
            BusinessManager.getInstance().isAppActive = true;
            onAppResume();
        }
        MobclickAgent.onResume(this);
        super.onResume();

    }


    @Override
    protected void onPause() {
        // Checked on every pause. While the process is still at foreground importance the flag is
        // left set.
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
        // Stores the new intent so that getIntent returns it instead of the original launching
        // intent.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        KEY_PAGEID pageId = getPageId();
        // The home page is checked first, so on home a shown no-permission view never receives the
        // back press.
        if (pageId == KEY_PAGEID.PAGE_HOME) {
            // Example: a second press 2.5 s after the first exits, whatever fragments the sections
            // left on the back stack. At 3 s or later the toast shows again and the window restarts
            // from that press.
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                finish();
            } else {
                Toast.makeText(this, 2131100167, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        } else if (noPermissionView != null && noPermissionView.isShown())
            noPermissionView.performAction();
        else
            GlobalStore.getPageHelper().closePage(getPageId());
    }

    protected void onAppPause() {
        BusinessManager.getInstance().onPause();
    }

    protected void onAppResume() {
        BusinessManager.getInstance().onResume();
        // Formal users have their details fetched again each time the app returns to the
        // foreground.
        if (BusinessManager.getInstance().userModule().isFormalUser())
            BusinessManager.getInstance().userModule().getUserDetail(new BaseFragmentPermissionCallback(this), new BaseFragmentErrorCallback(this));
    }

    // true when this app's process is running in the foreground
    private boolean isAppOnForeground() {
        // Matches only the process named after the package at foreground importance. A null
        // process list gives false.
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
