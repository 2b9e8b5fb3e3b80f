package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.HasBeenCancelActivity;
import com.valnorel.app.fragment.TaskFragment;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cancelling a task (T4) and changing its assignee (T3) from a list row; the cancelled list (T5). */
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
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void cancellingATaskNeedsAReasonAndTakesItOffTheList() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ListView mine = TaskTesting.tab(tasks, 0, 3);
		View row = mine.getAdapter().getView(1, null, mine);
		row.findViewById(R.id.tv_comment).performClick();
		View form = popup().getContentView();
		TaskTesting.tap(form.findViewById(R.id.btn_dynamics_right));
		assertEquals(tasks.getString(R.string.task_popup_task_self_action_empty), TestBackend.toast());

		((EditText) form.findViewById(R.id.input_advice)).setText("业主取消采购");
		TaskTesting.tap(form.findViewById(R.id.btn_dynamics_right));
		TestBackend.waitFor(() -> TaskTesting.rows(mine) == 2);
		assertFalse(popup().isShowing());
	}

	@Test
	public void changingTheAssigneeFromARowMovesTheTask() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		ListView inferiors = TaskTesting.tab(tasks, 2, 3);
		View row = inferiors.getAdapter().getView(1, null, inferiors);
		row.findViewById(R.id.layout_btn_item2).performClick();
		View picker = popup().getContentView();
		ListView people = (ListView) picker.findViewById(R.id.list_view);
		people.getAdapter().getView(0, null, people).performClick();
		TaskTesting.tap(picker.findViewById(R.id.btn_right));
		assertEquals(View.VISIBLE, picker.findViewById(R.id.layout_input).getVisibility());
		TaskTesting.tap(picker.findViewById(R.id.text_confirm));
		TestBackend.waitFor(() -> TaskTesting.rows(inferiors) == 2);
	}

	@Test
	public void theTaskMenuOpensTheCancelledTasks() throws Exception {
		TaskFragment tasks = TaskTesting.openTasks("zhangwei", "zw123456");
		tasks.getActivity().findViewById(R.id.titlebar_sync).performClick();
		TaskTesting.tap(tasks.getActivity().findViewById(R.id.home_right_bidding_agency_button));
		HasBeenCancelActivity page = TaskTesting.follow(HasBeenCancelActivity.class);
		ListView list = (ListView) page.findViewById(R.id.has_been_cancel_list);
		TestBackend.waitFor(() -> TaskTesting.rows(list) == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("海淀学校食堂改建投标", ((TextView) row.findViewById(R.id.tv_task_name)).getText().toString());
	}
}
