package com.valnorel.app.baseFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

	private final Navigator navigator = new Navigator(RuntimeEnvironment.getApplication());

	/** As StartDelayTask calls it: from another thread, then the main looper runs it. */
	private void offMainThread(Runnable call) throws InterruptedException {
		Thread thread = new Thread(call);
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void openPageFromTimerThreadStartsItsActivityWithParams() throws InterruptedException {
		Activity start = Robolectric.buildActivity(Activity.class).create().get();
		navigator.addActivity(start);
		final Map<String, Object> params = Collections.<String, Object>singletonMap("data", "42");
		offMainThread(new Runnable() {
			@Override
			public void run() {
				navigator.openPage(KEY_PAGEID.PAGE_READ, params);
				navigator.closePage(null);
			}
		});

		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals("com.valnorel.app.activity.ReadActivity", started.getComponent().getClassName());
		assertSame(params, navigator.getPageParams(KEY_PAGEID.PAGE_READ));
		assertTrue(start.isFinishing());
	}

	@Test
	public void closePagesFinishesThemAndSetsThePageCode() {
		Activity first = Robolectric.buildActivity(Activity.class).create().get();
		Activity second = Robolectric.buildActivity(Activity.class).create().get();
		navigator.addActivity(first);
		navigator.addActivity(second);

		navigator.closePage(null);
		assertTrue(second.isFinishing());
		assertFalse(first.isFinishing());

		navigator.closePages(16);
		assertTrue(first.isFinishing());
		assertEquals(16, navigator.getPageState());
		assertEquals(16, navigator.popLastPageId());
		assertEquals(0, navigator.getPageState());
	}
}
