package com.valnorel.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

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
		passThrottle();
		view.performClick();
	}

	/**
	 * A finger's tap on the middle of the view, given to the page's window laid out as on a phone, so
	 * that the view under the finger which takes taps gets it, as on a screen.
	 */
	public static void touch(Activity page, View view) {
		layOut(page);
		passThrottle();
		Rect at = place(view);
		View window = page.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void passThrottle() {
		try {
			Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
			lastClick.setAccessible(true);
			lastClick.setLong(null, System.currentTimeMillis() - 1000);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The Intent of the page that the app started last, or null. */
	public static Intent nextPage() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The number the app dialled last, as its ACTION_DIAL Intent gives it: "tel:N". */
	public static String dialled() {
		Intent dial = nextPage();
		assertNotNull("nothing dialled", dial);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getDataString();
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

	/** Measures and lays out the page's window at a phone's size (480x800), as a screen shows it. */
	public static void layOut(Activity page) {
		View root = page.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** The page as a phone's screen shows it, drawn after layOut (with the test in native graphics mode). */
	public static Bitmap picture(Activity page) {
		layOut(page);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		page.getWindow().getDecorView().draw(new Canvas(picture));
		return picture;
	}

	/** Where the view lies on the screen after layOut (getGlobalVisibleRect clips to the test display, 320 wide). */
	public static Rect place(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	/** The rows the list shows, besides its headers and footers. */
	public static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A pull on the layout, as the user's swipe down reports it to the page's refresh listener. */
	public static void pull(SwipeRefreshLayout layout) {
		try {
			Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
			listener.setAccessible(true);
			((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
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
