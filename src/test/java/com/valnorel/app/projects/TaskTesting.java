package com.valnorel.app.projects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.fragment.ResponsibleFragment;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Shared steps of the task tests: the task section from the drawer, its tabs, the pages it opens. */
final class TaskTesting {

	private TaskTesting() {
	}

	/**
	 * Logs in (null user: trial) with no task lists kept from an earlier test's session (the module
	 * outlives a test, as logout clears them in the app).
	 */
	static void login(String user, String password) throws Exception {
		BusinessManager.getInstance().bulletinModule().clearUserData();
		ResponsibleFragment.filterVisible = false;
		TestBackend.login(user, password);
	}

	/**
	 * Stops the backend and drops the business modules, so the next test's App starts fresh ones
	 * (as a new process would) instead of this test's task lists and counts.
	 */
	static void stop() throws Exception {
		TestBackend.stop();
		java.lang.reflect.Field instance = BusinessManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Logs in, starts home and picks drawer row 5, as the user does. */
	static TaskFragment openTasks(String user, String password) throws Exception {
		login(user, password);
		ExhibitionActivity home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		home.selectMenuItem(5);
		TaskFragment[] tasks = new TaskFragment[1];
		TestBackend.waitFor(() -> {
			for (Fragment f : home.getSupportFragmentManager().getFragments()) {
				if (f instanceof TaskFragment && f.getView() != null) {
					tasks[0] = (TaskFragment) f;
				}
			}
			return tasks[0] != null;
		});
		return tasks[0];
	}

	/** A tap past the click throttle (ThrottledClickListener ignores taps within 500 ms). */
	static void tap(android.view.View view) throws Exception {
		TestBackend.settle(510);
		view.performClick();
	}

	static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The list of tab index once it shows count rows. */
	static ListView tab(TaskFragment tasks, int index, int count) throws Exception {
		Fragment tab = tasks.getChildFragmentManager().getFragments().get(index);
		ListView list = (ListView) tab.getView().findViewById(index % 2 == 0 ? R.id.listView : R.id.lv_responsible);
		TestBackend.waitFor(() -> rows(list) == count);
		return list;
	}

	/** The Intent of the page that the app opened last (openPage starts it from the application). */
	static Intent nextPage() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens a page through the page helper, as the app does, and builds the Activity it starts. */
	static <A extends Activity> A open(Define.KEY_PAGEID page, Map<String, Object> params, Class<A> type) {
		GlobalStore.getPageHelper().openPage(page, params);
		return follow(type);
	}

	/** Builds the page the app opened last. */
	static <A extends Activity> A follow(Class<A> type) {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = nextPage();
		if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
			throw new AssertionError("not opened: " + type.getSimpleName() + " but " + started);
		}
		return Robolectric.buildActivity(type, started).setup().get();
	}
}
