package com.valnorel.app.testing;

import android.app.Activity;

import com.valnorel.app.custom.ClickThrottle;

import java.lang.reflect.Field;

/** Taps as a user makes them, spaced past the rows' click throttle. */
public final class AppSteps {

	private AppSteps() {
	}

	/** A tap made long after the last one, so the app's ClickThrottle (500 ms) lets it through. */
	public static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	public static void tap(android.view.View view) {
		try {
			Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
			lastClick.setAccessible(true);
			lastClick.setLong(null, System.currentTimeMillis() - 1000);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		view.performClick();
	}
}
