/*
 * Opens the task section from the home drawer and checks its four tabs. The checks cover rows per
 * tab, the lists starting under the tab strip, a row opening its detail, load more and refresh,
 * recovery after failed first loads, the empty messages, trial access and the drawer's task count.
 * Each test starts the backend itself, some with a seed edit, and tearDown stops it and drops the
 * business modules. TaskTesting.tab reads listView on even tabs and lv_responsible on odd ones,
 * and waits until the list shows the given row count.
 */
package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valnorel.app.R;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four task tabs reached from the drawer, with refresh, load more and their empty views */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	@Test
	public void fourTabsListTheirTasksAndARowOpensItsDetail() throws Exception {
		TestBackend.start();
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		// For this user the tabs hold 3, 1, 3 and 2 rows, which add up to the 9 the drawer shows
		// in the last test.
		ListView mine = TaskTesting.tab(tasks, 0, 3);
		ListView shared = TaskTesting.tab(tasks, 1, 1);
		TaskTesting.tab(tasks, 2, 3);
		TaskTesting.tab(tasks, 3, 2);
		// the lists run under the tab strip: their first rows start below it
		AppSteps.layOut(tasks.getActivity());
		View strip = tasks.getView().findViewById(R.id.tagandvp_titlecontainer);
		for (ListView list : new ListView[] {mine, shared}) {
			// getHeaderViewsCount skips the header, so the first task row's top is compared with
			// the strip's bottom.
			assertTrue(AppSteps.place(list.getChildAt(list.getHeaderViewsCount())).top >= AppSteps.place(strip).bottom);
		}
		// Position 0 is the header, so position 1 is the first task, which is task 5.
		View row = mine.getAdapter().getView(1, null, mine);
		assertEquals("绍兴园林养护投标", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		mine.performItemClick(row, 1, 0);
		assertEquals(ResponsibleProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		// A row click hands the detail its id and from 1 through the page helper, the same params
		// openDetail builds.
		assertEquals(5, GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL).get("id"));
		assertEquals(1, GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL).get("from"));
	}

	@Test
	public void loadMoreAppendsThenEndsAndRefreshStartsOver() throws Exception {
		TestBackend.start(seed -> {
			// The seed gains 20 copies of businesses[1], with ids 100 to 119, so the own tab has
			// more than one page.
			JsonArray businesses = seed.getAsJsonArray("businesses");
			JsonObject model = businesses.get(1).getAsJsonObject();
			for (int i = 0; i < 20; i++) {
				JsonObject copy = model.deepCopy();
				copy.addProperty("id", 100 + i);
				businesses.add(copy);
			}
		});
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		// The first page shows 20 rows, and the adapter's last item is the load-more footer.
		ListView mine = TaskTesting.tab(tasks, 0, 20);
		View footer = mine.getAdapter().getView(mine.getAdapter().getCount() - 1, null, mine);
		footer.performClick();
		// The second page takes the list from 20 rows to 23.
		TestBackend.waitFor(() -> AppSteps.rows(mine) == 23);
		footer.performClick();
		TextView footerText = (TextView) footer.findViewById(R.id.footer_text);
		// A further load finds nothing, and the footer then reads no_more_result.
		TestBackend.waitFor(() -> tasks.getString(R.string.no_more_result).equals(footerText.getText().toString()));

		AppSteps.pull((SwipeRefreshLayout) tasks.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refreshLayout));
		// A pull starts over from the first page, so the list is back to 20 rows.
		TestBackend.waitFor(() -> AppSteps.rows(mine) == 20);
	}

	@Test
	public void aPullAfterFailedFirstLoadsListsTheTasks() throws Exception {
		TestBackend.start();
		TaskTesting.login("zhangwei", "zw123456");
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the first loads fail
		TaskFragment tasks = TaskTesting.openTasks();
		View mine = tasks.getChildFragmentManager().getFragments().get(0).getView();
		View shared = tasks.getChildFragmentManager().getFragments().get(1).getView();
		// The two tab types use different ids for their loading views, and both must stop showing
		// after the failure.
		TestBackend.waitFor(() -> mine.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE
				&& shared.findViewById(R.id.loading_view).getVisibility() != View.VISIBLE);
		Define.BASE_URL = server;
		// With the address restored, a pull on the shared tab must bring its single row.
		AppSteps.pull((SwipeRefreshLayout) shared.findViewById(R.id.ptn_refresh_layout));
		TaskTesting.tab(tasks, 1, 1);
		// the own tasks' rows also wait for the charge persons, whose first load failed too
		AppSteps.pull((SwipeRefreshLayout) mine.findViewById(R.id.refreshLayout));
		// The own tab's pull is given 1000 ms to load the charge persons and its rows.
		TestBackend.settle(1000);
	}

	@Test
	public void emptyTabsShowTheirMessages() throws Exception {
		TestBackend.start();
		// This user's own tab lists two rows, while tabs 2 and 3 are empty.
		TaskFragment tasks = TaskTesting.openTasks("lina", "ln123456");
		TaskTesting.tab(tasks, 0, 2);
		assertEquals(tasks.getString(R.string.task_list_2), empty(tasks, 2, R.id.noResultView));
		// Tab 3's empty view has its own id, no_result_layout, unlike tab 2's noResultView.
		assertEquals(tasks.getString(R.string.not_found_participate3), empty(tasks, 3, R.id.no_result_layout));
	}

	/** The message of a tab's empty view, once it shows. */
	private static String empty(TaskFragment tasks, int index, int viewId) throws Exception {
		View view = tasks.getChildFragmentManager().getFragments().get(index).getView().findViewById(viewId);
		// The empty view appears only after the tab's load ends, so it is awaited before its
		// message is read.
		TestBackend.waitFor(() -> view.getVisibility() == View.VISIBLE);
		return ((TextView) view.findViewById(R.id.message_view)).getText().toString();
	}

	@Test
	public void trialUsersReachTheTasksWithoutTheMask() throws Exception {
		TestBackend.start();
		// A null user logs in as trial, and the tasks must open with the exhibition mask GONE.
		TaskFragment tasks = TaskTesting.openTasks(null, "trial123");
		assertNotNull(tasks.getView());
		assertEquals(View.GONE, tasks.getActivity().findViewById(R.id.exhibition_mask_layout).getVisibility());
	}
	/** The drawer's task row counts the tasks of all four tabs (3 + 1 + 3 + 2). */
	@Test
	public void drawerCountsTheTasksOfAllFourTabs() throws Exception {
		TestBackend.start();
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ExpandableListView menu = (ExpandableListView) tasks.getActivity().findViewById(R.id.leftmenu_expand_group);
		// Group 5 is the drawer row openTasks selects. Its count text fills in asynchronously and
		// must show 9, the sum 3 + 1 + 3 + 2.
		TestBackend.waitFor(() -> "9条任务".equals(((TextView) menu.getExpandableListAdapter().getGroupView(5, false, null, menu)
				.findViewById(R.id.count_text)).getText().toString()));
	}
}
