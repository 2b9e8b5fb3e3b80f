/*
 * Checks ReviewFragment hosted in a bare FragmentActivity. After a formal login it renders weekly,
 * then monthly, statistics into a WebView through loadDataWithBaseURL. It records today's date
 * under a preference key for each, so a second opening that day renders without the server. Guests
 * get the not-logged-in layout and temporary-login users a mask, with the scroll view hidden for
 * both. External storage is reported mounted before the backend starts for each test.
 */
package com.valnorel.app.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;
import com.valnorel.app.fragment.ReviewFragment;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** ReviewFragment: weekly and monthly statistics through weekly.html, cached per day; its gates. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/**
	 * A formal login uses account, user name and password, and a temporary one a phone number and
	 * password. The null failure callback leaves done false on failure, so the wait never passes.
	 */
	private static void login(boolean formal) throws Exception {
		final boolean[] done = {false};
		ModuleCallback.VoidCallback callback = new ModuleCallback.VoidCallback() {
			@Override
			public void onSuccess() {
				done[0] = true;
			}
		};
		if (formal) {
			BusinessManager.getInstance().userModule().login("demo", "zhangwei", "zw123456", callback, null);
		} else {
			BusinessManager.getInstance().userModule().loginTemporary("13800000009", "trial123", callback, null);
		}
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return done[0];
			}
		});
	}

	private static FragmentActivity host() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment synchronously, so its views can be looked up as soon as
		// this returns.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReviewFragment()).commitNow();
		return activity;
	}

	/** Waits until the web view is given a page that holds the text. */
	private static void waitForPage(FragmentActivity activity, final String text) throws Exception {
		final ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Only the last loadDataWithBaseURL call is checked, so each wait sees the page
				// most recently given to the web view.
				return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text);
			}
		});
	}

	@Test
	public void weeklyThenMonthlyAreRenderedAndTheWeekIsCachedForTheDay() throws Exception {
		login(true);
		FragmentActivity activity = host();
		waitForPage(activity, "var dates = \"05-21,05-22,05-23,05-24,05-25,05-26\".split");
		waitForPage(activity, "var counts = \"120,127,134,141,148,155\".split");
		// Formatted as yyyy-MM-dd in the default time zone. The preference must hold the date on
		// which the week was fetched.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today, Utility.readPreference("key_review_week"));

		activity.findViewById(R.id.monthlyButton).performClick();
		waitForPage(activity, "var dates = \"05-09,05-12,05-15,05-18,05-21,05-24\".split");
		assertEquals(today, Utility.readPreference("key_review_month"));

		// The next opening on the same day needs no server.
		TestBackend.stop();
		waitForPage(host(), "var dates = \"05-21,05-22");
	}

	@Test
	public void guestsSeeTheLoginBannerAndTrialUsersTheMask() throws Exception {
		FragmentActivity guest = host();
		assertEquals(View.VISIBLE, guest.findViewById(R.id.notLoginLayout).getVisibility());
		assertEquals(View.GONE, guest.findViewById(R.id.scrollView).getVisibility());

		// The trial login comes after the guest fragment is built, and a new host is built for it,
		// so its fragment reads the new login state.
		login(false);
		FragmentActivity trial = host();
		assertEquals(View.VISIBLE, trial.findViewById(R.id.maskLayout).getVisibility());
		assertEquals(View.GONE, trial.findViewById(R.id.scrollView).getVisibility());
	}
}
