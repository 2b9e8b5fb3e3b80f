package com.valnorel.app.baseFunction;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ConstsData;
import com.valnorel.app.common.MessageHelper;
import com.valnorel.app.datasource.DataSource;

/**
 * The application: holds the process-wide Context for the app's static helpers, and creates the
 * app's singletons before the first page starts.
 */
public class App extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		GlobalStore.init();
		GlobalStore.setPageHelper(new Navigator(this));
		GlobalStore.setDataManagerHelper(new MapCache());
		GlobalStore.setMessageHelper(new MessageHelper());
		GlobalStore.setStatisticsHelper(new TrackingEventNames());
		GlobalStore.setHandler(new Handler());
		ConstsData.getInstance().init(this);
		DataSource.getInstance().init(this);
		BusinessManager.getInstance().start();
		BusinessManager.getInstance().utilModule().getVersion(null, null);
	}

	public static Context getContext() {
		return context;
	}

	/** A string resource; callers write App.getString2, as Context.getString can't be static here. */
	public static String getString2(int resId) {
		return context.getString(resId);
	}
}
