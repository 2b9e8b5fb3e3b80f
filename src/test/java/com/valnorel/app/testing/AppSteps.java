package com.valnorel.app.testing;

import android.app.Activity;

/** Taps as a user makes them, spaced past the rows' click throttle. */
public final class AppSteps {

	private AppSteps() {
	}

	private static long lastClick;

	/** A tap, a while after the last one (the rows' ClickThrottle ignores taps within 500 ms). */
	public static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	public static void tap(android.view.View view) {
		long wait = lastClick + 510 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		lastClick = System.currentTimeMillis();
		view.performClick();
	}

}
