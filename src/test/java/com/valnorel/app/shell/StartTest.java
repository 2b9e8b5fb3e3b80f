package com.valnorel.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.StartActivity;
import com.valnorel.app.activity.TutorialActivity;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * From the launcher: the app (App from the manifest, its start chain) opens StartActivity,
 * which after its timer opens the tutorial on a first start and home later, with a stored session.
 * startApp is also the README's "start the app": it prints the screen the app opens and saves its
 * picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/** Launches StartActivity and returns the screen it opens once its timer and login check are done. */
	static Activity launch() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		TestBackend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent next = shadowOf(start).getNextStartedActivity();
		TestBackend.waitFor(start::isFinishing);
		Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(page, next).setup().get();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startApp() throws Exception {
		Activity screen = launch();
		System.out.println("The app opened: " + screen.getClass().getSimpleName());
		Bitmap picture = AppSteps.picture(screen);
		File file = new File("target/" + screen.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Its picture: " + file.getAbsolutePath());
		assertEquals(TutorialActivity.class, screen.getClass());
	}

	@Test
	public void tutorialStartButtonOpensHome() throws Exception {
		TutorialActivity tutorial = (TutorialActivity) launch();
		ViewPager pages = (ViewPager) tutorial.findViewById(R.id.viewPager);
		pages.setCurrentItem(1);
		View startButton = null;
		for (int i = 0; startButton == null; i++) {
			startButton = pages.getChildAt(i).findViewById(R.id.startButton);
		}
		startButton.performClick();
		assertEquals(ExhibitionActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void laterStartAsksForTheVersionSoHomeHoldsTheForcedUpdate() throws Exception {
		TestBackend.start(seed -> seed.getAsJsonObject("version").addProperty("minVersion", "1.1.0"));
		launch(); // the first start shows the tutorial
		AppSteps.freshModules(); // a new process: its start chain asks the backend for the version
		((App) RuntimeEnvironment.getApplication()).onCreate();

		Activity home = launch();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.update_force_message), shadowOf(update).getMessage().toString());
		update.onBackPressed();
		assertTrue(update.isShowing());
	}

	@Test
	public void laterStartGoesHomeWithTheStoredSession() throws Exception {
		launch(); // the first start shows the tutorial
		AtomicBoolean loggedIn = new AtomicBoolean();
		BusinessManager.getInstance().userModule().login("demo", "zhangwei", "zw123456",
				() -> loggedIn.set(true), code -> { });
		TestBackend.waitFor(loggedIn::get);
		// A new start of the process: the start chain again, from what the app stored.
		((App) RuntimeEnvironment.getApplication()).onCreate();

		Activity home = launch();
		assertEquals(ExhibitionActivity.class, home.getClass());
		assertTrue(BusinessManager.getInstance().userModule().isLogin());
		TestBackend.settle(300);
		TextView name = (TextView) home.findViewById(R.id.nameView);
		assertEquals(BusinessManager.getInstance().userModule().user_info().fullname, name.getText().toString());
	}
}
