package com.valnorel.app.projects;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.fragment.ResponsibleFragment;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the task tests: the task section from the drawer, its tabs and a task's detail. */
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
		AppSteps.freshModules();
	}

	/** A task's detail opened through the page helper (from: its view mode, or null), once it has loaded. */
	static ResponsibleProjectDetailActivity openDetail(int id, Integer from) throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("id", id);
		if (from != null) {
			params.put("from", from);
		}
		ResponsibleProjectDetailActivity detail = AppSteps.open(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, params,
				ResponsibleProjectDetailActivity.class);
		TestBackend.waitFor(() -> detail.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		TestBackend.settle(300);
		return detail;
	}

	/** Logs in, starts home and picks drawer row 5, as the user does. */
	static TaskFragment openTasks(String user, String password) throws Exception {
		login(user, password);
		return openTasks();
	}

	/** The task section from the drawer of a new home screen, for the user logged in already. */
	static TaskFragment openTasks() throws Exception {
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

	/** The list of tab index once it shows count rows. */
	static ListView tab(TaskFragment tasks, int index, int count) throws Exception {
		Fragment tab = tasks.getChildFragmentManager().getFragments().get(index);
		ListView list = (ListView) tab.getView().findViewById(index % 2 == 0 ? R.id.listView : R.id.lv_responsible);
		TestBackend.waitFor(() -> AppSteps.rows(list) == count);
		return list;
	}
}
