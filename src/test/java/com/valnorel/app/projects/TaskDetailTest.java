/*
 * Opens the task detail through the page helper and checks several cases: its tabs and title in
 * each view mode, a change of assignee, the no-permission view, a detail opened without a view
 * mode, and posting a record. Before each test the backend starts and the user logs in. After each
 * test the backend stops and the business modules are dropped. waitFor polls the views until a
 * condition holds, while settle gives pending loads a fixed time.
 */
package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.module.task.TaskDynamicsButtomList;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The task detail page and the cancelled-task list, opened through the page helper as
 * the task lists open them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TaskTesting.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	@Test
	public void detailShowsItsTabsAndRecordsInEachViewMode() throws Exception {
		// Each row is {from, id, title string}. For example, {2, 3, …} opens task 3 with from 2
		// and expects the title bar to show responsible_participant and the header to show
		// TITLES[3].
		int[][] modes = {{1, 1, R.string.responsible_assignment}, {2, 3, R.string.responsible_participant},
				{3, 4, R.string.responsible_inferior_assignment}, {4, 5, R.string.responsible_inferior_participant}};
		for (int[] mode : modes) {
			// openDetail takes the id first, so mode[1] is the task id and mode[0] the view mode.
			final ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(mode[1], mode[0]);
			assertEquals(View.VISIBLE, detail.findViewById(R.id.tag_details).getVisibility());
			assertEquals(detail.getString(mode[2]), ((TextView) detail.findViewById(R.id.titlebar_title)).getText().toString());
			TestBackend.waitFor(() -> detail.findViewById(R.id.task_dynamics_top_view_title) != null);
			assertEquals(TITLES[mode[1]], ((TextView) detail.findViewById(R.id.task_dynamics_top_view_title)).getText().toString());
			final TaskDynamicsButtomList records = (TaskDynamicsButtomList) detail.findViewById(R.id.task_dynamics_list);
			// The info tab's enterprise row marks the detail as laid out before tab 2 is clicked.
			TestBackend.waitFor(() -> detail.findViewById(R.id.item_enterprise) != null);
			((android.view.ViewGroup) detail.findViewById(R.id.tabandvp_tabcontainer)).getChildAt(2).performClick();
			TestBackend.waitFor(() -> detail.findViewById(R.id.status) != null);
			// Records are awaited only for task 1; the other tasks' record lists are not checked.
			if (mode[1] == 1) {
				TestBackend.waitFor(() -> records.getChildCount() > 0);
			}
		}
	}

	/**
	 * Indexed by task id, with null at 0 and 2 because no mode opens those ids.
	 */
	private static final String[] TITLES = {null, "城投道路改造投标", null, "第一医院设备采购投标", "城投办公楼装修投标", "绍兴园林养护投标"};

	@Test
	public void theAssigneeIsChangedFromTheDetail() throws Exception {
		// the manager's own task handed to 李娜: the detail opens again and shows her
		final ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(2, 1);
		TestBackend.waitFor(() -> detail.findViewById(R.id.task_dynamics_charge_view_responsible_item) != null);
		TestBackend.settle(500); // the people to pick from load with the detail
		AppSteps.tap(detail.findViewById(R.id.task_dynamics_charge_view_responsible_item));
		View picker = detail.findViewById(R.id.task_dynamics_change_charge_list);
		assertEquals(View.VISIBLE, picker.getVisibility());
		ListView people = (ListView) picker.findViewById(R.id.list_view);
		// Row 1 of the people list is the new assignee. The change takes two steps: btn_right,
		// then text_confirm.
		people.getAdapter().getView(1, null, people).performClick();
		AppSteps.tap(picker.findViewById(R.id.btn_right));
		AppSteps.tap(picker.findViewById(R.id.text_confirm));
		TestBackend.waitFor(() -> picker.getVisibility() != View.VISIBLE);
		// The detail opens again after the change, so the name is read from the next activity of
		// that class, not from the one opened above.
		ResponsibleProjectDetailActivity shown = AppSteps.follow(ResponsibleProjectDetailActivity.class);
		TestBackend.waitFor(() -> shown.findViewById(R.id.change_responsible_person_name) != null);
		assertEquals("李娜", ((TextView) shown.findViewById(R.id.change_responsible_person_name)).getText().toString());
	}

	@Test
	public void detailWithoutAccessShowsTheNoPermissionView() throws Exception {
		// Task 999 is one this user cannot see, so the no-permission view replaces the tabs.
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(999, 1);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.no_permission_detail).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.tag_details).getVisibility());
	}

	@Test
	public void detailOpenedWithoutFromStillLoads() throws Exception {
		// With from null the page params carry no "from" key, and the tabs must still show.
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, null);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tag_details).getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void postingARecordNeedsTextAndReloadsTheRecords() throws Exception {
		final ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(2, 1);
		TestBackend.waitFor(() -> detail.findViewById(R.id.task_dynamics_add) != null);
		final TaskDynamicsButtomList records = (TaskDynamicsButtomList) detail.findViewById(R.id.task_dynamics_list);
		TestBackend.settle(300);
		// the add button's mark (32 px, in its middle) shows on white: its fill above the word stands apart from the page
		Bitmap picture = AppSteps.picture(detail);
		Rect add = AppSteps.place(detail.findViewById(R.id.task_dynamics_add));
		// 14 px above the button's centre lies inside its mark's fill. The pixel 10 px left of the
		// button stands for the page around it, and the two must reach a contrast of at least 3.
		int fill = picture.getPixel(add.centerX(), add.centerY() - 14);
		assertTrue(ColorUtils.calculateContrast(fill, picture.getPixel(add.left - 10, add.centerY())) >= 3);
		// The count is taken before posting, so the new record shows as before + 1.
		final int before = records.getChildCount();

		detail.findViewById(R.id.task_dynamics_add).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View input = popup.getContentView();
		input.findViewById(R.id.btn_dynamics_right).performClick();
		// An empty submit only raises the empty-text toast and leaves the popup open.
		assertEquals(detail.getString(R.string.task_popup_task_self_action_empty), TestBackend.toast());
		assertTrue(popup.isShowing());

		((EditText) input.findViewById(R.id.input_advice)).setText("已电话联系采购人");
		TestBackend.settle(600);
		input.findViewById(R.id.btn_dynamics_right).performClick();
		// Posting reloads the list, which must grow by exactly one, and the popup must then close.
		TestBackend.waitFor(() -> records.getChildCount() == before + 1);
		assertTrue(!popup.isShowing());
	}
}
