package com.valnorel.app.baseFunction;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the process-wide Context for the app's static helpers.
 */
public class App extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	/** A string resource; callers write App.getString2, as Context.getString can't be static here. */
	public static String getString2(int resId) {
		return context.getString(resId);
	}
}
