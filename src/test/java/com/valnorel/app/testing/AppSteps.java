package com.valnorel.app.testing;

import android.app.Activity;

import com.valnorel.app.custom.ClickThrottle;

import java.lang.reflect.Field;

/** Taps as a user makes them, spaced past the rows' click throttle. */
public final class AppSteps {

	private AppSteps() {
	}

	/** A tap, a while after the last one that the app's ClickThrottle saw (it ignores taps within 500 ms). */
	public static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	public static void tap(android.view.View view) {
		long wait = lastThrottledClick() + 510 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		view.performClick();
	}

	private static long lastThrottledClick() {
		try {
			Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
			lastClick.setAccessible(true);
			return lastClick.getLong(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
