/*
 * Drives the home screen, ExhibitionActivity, under Robolectric against the local test backend.
 * Each test starts that backend, logs in as a trial or formal user (or stays a guest), builds the
 * activity, and runs the main looper while the backend's answers arrive. The helpers report which
 * fragment is on screen, run the drawer's slide to its end, and pick a drawer row and then wait.
 * Every user step is followed by a wait, because the screen changes only once the looper has run.
 */
package com.valnorel.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.LoginTemporaryActivity;
import com.valnorel.app.activity.NotificationActivity;
import com.valnorel.app.activity.SearchActivity;
import com.valnorel.app.fragment.HomeFragment;
import com.valnorel.app.fragment.TenderFragment;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home shell: drawer sections and their gates, the title-bar actions, Back. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionTest {

	@Before
	public void setUp() throws Exception {
		// The start points the app's base URL at a new server loaded from the seed data and clears
		// the click throttle, so no test sees another test's data or clicks.
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	private static ExhibitionActivity home() throws Exception {
		// setup() runs the activity through create, start and resume; the settle then gives its
		// first backend requests 300 ms to be answered on the main looper.
		ExhibitionActivity home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		TestBackend.settle(300);
		return home;
	}

	/**
	 * The tests treat the first fragment in the manager's list that is added and not hidden as the
	 * current section. Null means no fragment is shown.
	 */
	private static Fragment shown(ExhibitionActivity home) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f.isAdded() && !f.isHidden()) {
				return f;
			}
		}
		return null;
	}

	/** Lets the drawer's slide run to its end: it moves as the window draws its frames. */
	private static void animate(ExhibitionActivity home) {
		// Only the draw calls matter here, not the pixels, so a 1x1 bitmap is enough.
		Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		// 60 frames of 16 ms each give the slide about 960 ms of looper time.
		for (int i = 0; i < 60; i++) {
			home.getWindow().getDecorView().draw(frame);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static void select(ExhibitionActivity home, int row) throws Exception {
		home.selectMenuItem(row);
		// A 200 ms wait lets a section's requests finish before the test checks the screen.
		TestBackend.settle(200);
	}

	@Test
	public void drawerSendsAGuestToTrialLogin() throws Exception {
		ExhibitionActivity home = home();
		select(home, 1);
		// getNextStartedActivity also removes the Intent from the queue, so a later check sees
		// only starts made after this one.
		assertEquals(LoginTemporaryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shown(home) instanceof HomeFragment);
	}

	@Test
	public void drawerShowsATrialUserTheMaskAndTheTasks() throws Exception {
		// With a null user, the login is the trial login by mobile number, so this user is not
		// formal.
		TestBackend.login(null, "trial123");
		ExhibitionActivity home = home();
		View mask = home.findViewById(R.id.exhibition_mask_layout);
		select(home, 1);
		// Rows 1 and 6 keep a trial user on HomeFragment and put the mask over it. Row 0 removes
		// the mask.
		assertEquals(View.VISIBLE, mask.getVisibility());
		assertTrue(shown(home) instanceof HomeFragment);
		select(home, 6);
		assertEquals(View.VISIBLE, mask.getVisibility());
		assertTrue(shown(home) instanceof HomeFragment);
		select(home, 0);
		assertEquals(View.GONE, mask.getVisibility());
	}

	@Test
	public void drawerSwitchesAFormalUserToTheSection() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ExhibitionActivity home = home();
		// A formal user gets the section itself: no mask, TenderFragment, and the invite bulletin
		// title in the title bar.
		select(home, 1);
		assertEquals(View.GONE, home.findViewById(R.id.exhibition_mask_layout).getVisibility());
		assertTrue(shown(home) instanceof TenderFragment);
		assertEquals(home.getString(R.string.title_bulletin_invite),
				((TextView) home.findViewById(R.id.titlebar_title)).getText().toString());
	}

	/** A rotation makes the home screen anew; its drawer still switches to a section. */
	@Test
	public void drawerSwitchesToTheSectionAfterTheHomeScreenIsMadeAnew() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ActivityController<ExhibitionActivity> shown = Robolectric.buildActivity(ExhibitionActivity.class).setup();
		TestBackend.settle(1000); // the first screen's requests answered
		// recreate() destroys the activity and builds a new one. All later steps must use the new
		// instance that get() returns, not the first one.
		ExhibitionActivity home = shown.recreate().get();
		TestBackend.settle(300);
		select(home, 1);
		assertTrue(shown(home) instanceof TenderFragment);
	}

	@Test
	public void titleBarActionsOfHome() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ExhibitionActivity home = home();
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.exhibition_sliding_layout);
		// On the home screen the title bar's back button opens the drawer instead of leaving. The
		// slide must be animated before isDrawerOpen reports true.
		home.findViewById(R.id.titlebar_back).performClick();
		animate(home);
		assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.leftmenu_layout)));

		home.findViewById(R.id.titlebar_search).performClick();
		// This asserts that titlebar_search starts NotificationActivity and, below, that
		// titlebar_more starts SearchActivity in a section.
		assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		select(home, 1);
		home.findViewById(R.id.titlebar_more).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.titlebar_sync).performClick();
		// Sync shows exhibition_content_layout, the popup that the Back test then closes.
		assertEquals(View.VISIBLE, home.findViewById(R.id.exhibition_content_layout).getVisibility());
	}

	@Test
	public void backClosesPopupAndDrawerThenLeavesOnASecondPress() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ExhibitionActivity home = home();
		View popup = home.findViewById(R.id.exhibition_content_layout);
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.exhibition_sliding_layout);
		View menu = home.findViewById(R.id.leftmenu_layout);

		select(home, 1);
		home.findViewById(R.id.titlebar_sync).performClick();
		// Each Back press undoes one layer at a time: first the popup, then the open drawer, then
		// the section, which returns to home.
		home.onBackPressed();
		assertEquals(View.GONE, popup.getVisibility());

		home.findViewById(R.id.titlebar_back).performClick();
		animate(home);
		home.onBackPressed();
		animate(home);
		assertFalse(drawer.isDrawerOpen(menu));

		home.onBackPressed(); // from a section back to home
		// The switch back to home runs through the looper, so it is idled before the visible
		// fragment is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(home) instanceof HomeFragment);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		// On home, the first Back press only shows the exit tip as a toast. The second press
		// finishes the activity.
		assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
