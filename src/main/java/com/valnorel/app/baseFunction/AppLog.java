/*
 * Static helpers: logDebug writes a debug-level log line under the given tag; showToast shows a
 * short toast.
 */
package com.valnorel.app.baseFunction;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 调试日志和简单提示
 */
public class AppLog {

	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
