package com.valnorel.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ClickThrottle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Steps as the user and the app take them: taps spaced past the click throttle, the pages the app opens. */
public final class AppSteps {

	private AppSteps() {
	}

	/** A tap made long after the last one, so the app's ClickThrottle (500 ms) lets it through. */
	public static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	public static void tap(View view) {
		try {
			Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
			lastClick.setAccessible(true);
			lastClick.setLong(null, System.currentTimeMillis() - 1000);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		view.performClick();
	}

	/** The Intent of the page that the app started last, or null. */
	public static Intent nextPage() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds the page that the app started last from its Intent, as the system would. */
	public static <T extends Activity> T follow(Class<T> page) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = nextPage();
		assertNotNull("no page started", started);
		assertEquals(page.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(page, started).setup().get();
	}

	/** Opens a page through the page helper, as the app does, and builds the Activity it starts. */
	public static <T extends Activity> T open(Define.KEY_PAGEID page, Map<String, Object> params, Class<T> type) {
		GlobalStore.getPageHelper().openPage(page, params);
		return follow(type);
	}

	/**
	 * Drops the business modules, so that the next start makes fresh ones as a new process would: the
	 * test runner keeps static singletons, and with them the last test's lists and counts.
	 */
	public static void freshModules() throws ReflectiveOperationException {
		Field instance = BusinessManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
