/*
 * A started Android service that is launched through startService only when ActivityManager does
 * not already list a service with this class name as running. It offers no binding. Its lifecycle
 * methods log, fetch the NotificationManager and otherwise defer to Service.
 */
package com.valnorel.app.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.valnorel.app.baseFunction.App;

import java.util.Iterator;
import java.util.List;

public class HttpService extends Service {
    private static final int NOTIFICATION_ID_BATTERY = 37464;
    private static final int NOTIFICATION_ID_OVER_FLOW_DISCONNECT = 37465;
    private static final int NOTIFICATION_ID_OVER_TIME_DISCONNECT = 37466;
    private static final int NOTIFICATION_ID_USAGE = 37463;
    private boolean m_bNotificationPrompt = false;
    private boolean m_nOverFlowDisconnectNotiPrompt = false;
    private boolean m_nOverTimeDisconnectNotiPrompt = false;
    private boolean m_batteryPrompt = true;
    private NotificationManager m_nm;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("HttpService", "HttpService onCreate");
        // Fetched once per service instance and kept in m_nm.
        this.m_nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps Service's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }
    
    public static void startService()  {
        Context context = App.getContext();
        // Skips sending another start intent when a matching service is already listed as running.
        if (!isServiceRunning(context)) {
            Log.d("HttpService", "startService");
            startHttpService(context);
        }
    }

    private static void startHttpService(Context context) {
        Log.d("HttpService", "startHttpService");
        Intent intent1 = new Intent(context, HttpService.class);
        context.startService(intent1);
    }
       
    private static boolean isServiceRunning(Context context) {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 1000 running services. The method is deprecated, and on newer Android
        // versions it returns only the caller's own services, which covers this check.
        List serviceList = manager.getRunningServices(1000);
        Iterator iterator = serviceList.iterator();
        while (iterator.hasNext()) {
            // Compares the fully qualified class name ignoring case, so renaming or moving the
            // class requires changing this string too.
            if (((ActivityManager.RunningServiceInfo) iterator.next()).service.getClassName().equalsIgnoreCase("com.valnorel.app.common.HttpService")) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
