/*
 * Checks actions started from task list rows and from batch mode. These are cancelling with a
 * reason, changing an assignee, opening the cancelled list from the title bar menu, reloading that
 * list after a failed first load, and cancelling and reassigning several chosen rows together.
 * setUp only starts the backend; each test logs in through TaskTesting, and tearDown stops the
 * backend and drops the business modules. Forms and pickers show as popup windows, read through
 * the latest one the application shadow recorded.
 */
package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.HasBeenCancelActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cancelling a task and changing its assignee from a list row; the cancelled list. */
@RunWith(RobolectricTestRunner.class)
public class TaskRowActionsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	private static PopupWindow popup() {
		// This is called right after the click that opens a form, so the latest popup is that
		// form.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void cancellingATaskNeedsAReasonAndTakesItOffTheList() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ListView mine = TaskTesting.tab(tasks, 0, 3);
		View row = mine.getAdapter().getView(1, null, mine);
		// The row's comment button opens the cancel form for that row's task.
		row.findViewById(R.id.tv_comment).performClick();
		View form = popup().getContentView();
		AppSteps.tap(form.findViewById(R.id.btn_dynamics_right));
		// A submit without a reason only raises the empty-text toast.
		assertEquals(tasks.getString(R.string.task_popup_task_self_action_empty), TestBackend.toast());

		((EditText) form.findViewById(R.id.input_advice)).setText("业主取消采购");
		AppSteps.tap(form.findViewById(R.id.btn_dynamics_right));
		// The cancelled task leaves the list, taking it from 3 rows to 2, and the form closes.
		TestBackend.waitFor(() -> AppSteps.rows(mine) == 2);
		assertFalse(popup().isShowing());
	}

	@Test
	public void changingTheAssigneeFromARowMovesTheTask() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ListView inferiors = TaskTesting.tab(tasks, 2, 3);
		View row = inferiors.getAdapter().getView(1, null, inferiors);
		// layout_btn_item2 opens the assignee picker for this row's task.
		row.findViewById(R.id.layout_btn_item2).performClick();
		View picker = popup().getContentView();
		ListView people = (ListView) picker.findViewById(R.id.list_view);
		people.getAdapter().getView(0, null, people).performClick();
		AppSteps.tap(picker.findViewById(R.id.btn_right));
		// After a person is chosen, btn_right shows the input layout, and text_confirm then sends
		// the change.
		assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_input).getVisibility());
		AppSteps.tap(picker.findViewById(R.id.text_confirm));
		// The task moves off the inferiors tab, taking it from 3 rows to 2.
		TestBackend.waitFor(() -> AppSteps.rows(inferiors) == 2);
	}

	@Test
	public void theTaskMenuOpensTheCancelledTasks() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		// The title bar's sync button opens the menu, and its bidding agency button opens the
		// cancelled list.
		tasks.getActivity().findViewById(R.id.titlebar_sync).performClick();
		AppSteps.tap(tasks.getActivity().findViewById(R.id.home_right_bidding_agency_button));
		HasBeenCancelActivity page = AppSteps.follow(HasBeenCancelActivity.class);
		ListView list = (ListView) page.findViewById(R.id.has_been_cancel_list);
		// The cancelled list holds one task, and its name is checked on row 0.
		TestBackend.waitFor(() -> AppSteps.rows(list) == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("海淀学校食堂改建投标", ((TextView) row.findViewById(R.id.tv_task_name)).getText().toString());
	}
	@Test
	public void cancelledTasksPulledAfterAFailedFirstLoadShowTheirRow() throws Exception {
		TaskTesting.login("zhangwei", "zw123456");
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the first load fails
		// The page opens with null params while the address points nowhere, so its first load
		// fails.
		HasBeenCancelActivity page = AppSteps.open(Define.KEY_PAGEID.PAGE_HAS_BEEN_CANCEL, null, HasBeenCancelActivity.class);
		TestBackend.waitFor(() -> page.findViewById(R.id.has_been_cancel_loading_layout).getVisibility() == View.GONE);
		Define.BASE_URL = server;
		// After the address is restored, a pull must bring the one cancelled row.
		AppSteps.pull((SwipeRefreshLayout) page.findViewById(R.id.has_been_cancel_refresh_layout));
		ListView list = (ListView) page.findViewById(R.id.has_been_cancel_list);
		TestBackend.waitFor(() -> AppSteps.rows(list) == 1);
	}

	/** Batch mode on, from the title bar's menu (its first button). */
	private static View batchMode(android.app.Activity home) {
		// The referee button of the title bar menu turns batch mode on, which shows the bar with
		// the left and right buttons.
		AppSteps.click(home, R.id.titlebar_sync);
		AppSteps.click(home, R.id.home_right_referee_button);
		View bar = home.findViewById(R.id.buttonLayout);
		assertEquals(View.VISIBLE, bar.getVisibility());
		return bar;
	}

	@Test
	public void batchModeCancelsAndReassignsTheChosenRows() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ListView mine = TaskTesting.tab(tasks, 0, 3);
		android.app.Activity home = tasks.getActivity();
		View bar = batchMode(home);
		AppSteps.click(home, R.id.rightButton);
		// The right button with no rows chosen only asks for a choice.
		assertEquals(tasks.getString(R.string.please_select_item), TestBackend.toast());
		AppSteps.click(home, R.id.titlebar_sync);
		// The invite button turns batch mode off and hides the bar again.
		AppSteps.click(home, R.id.home_right_invite_button);
		assertEquals(View.GONE, bar.getVisibility());

		// two rows chosen (the header is position 0), then cancelled together with one reason
		batchMode(home);
		for (int position = 1; position <= 2; position++) {
			View row = mine.getAdapter().getView(position, null, mine);
			mine.performItemClick(row, position, 0);
			// In batch mode a row click marks the row with tv_select instead of opening it.
			assertEquals(View.VISIBLE, row.findViewById(R.id.tv_select).getVisibility());
		}
		// The right button cancels all chosen rows with the one reason typed in the form.
		AppSteps.click(home, R.id.rightButton);
		View form = popup().getContentView();
		((EditText) form.findViewById(R.id.input_advice)).setText("项目终止");
		AppSteps.tap(form.findViewById(R.id.btn_dynamics_right));
		// Both chosen tasks leave the list, taking it from 3 rows to 1, and batch mode ends.
		TestBackend.waitFor(() -> AppSteps.rows(mine) == 1);
		assertEquals(View.GONE, bar.getVisibility());

		// the last one handed to 李娜
		batchMode(home);
		mine.performItemClick(mine.getAdapter().getView(1, null, mine), 1, 0);
		// The left button opens the assignee picker for the chosen row. Row 1 is the new assignee,
		// chosen and then confirmed.
		AppSteps.click(home, R.id.leftButton);
		View picker = popup().getContentView();
		ListView people = (ListView) picker.findViewById(R.id.list_view);
		people.getAdapter().getView(1, null, people).performClick();
		AppSteps.tap(picker.findViewById(R.id.btn_right));
		AppSteps.tap(picker.findViewById(R.id.text_confirm));
		// The last task moves to the other person, leaving the own tab with 0 rows.
		TestBackend.waitFor(() -> AppSteps.rows(mine) == 0);
	}
}
