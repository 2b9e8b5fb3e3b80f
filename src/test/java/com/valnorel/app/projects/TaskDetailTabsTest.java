/*
 * Drives the task detail screen against the test backend to check three things: the participants
 * picker, the second tab's project info and contacts, and the third tab's tracking groups and
 * content. Before each test the backend starts and the same user logs in. After each test,
 * TaskTesting.stop drops the backend and the business modules, so no task list or count carries
 * into the next test. Actions go through AppSteps taps and adapter row clicks. Results are polled
 * with TestBackend.waitFor, either on the views or on the server's copy of a task fetched through
 * the task helper.
 */
package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The task detail's participants, its project-info tab and its project-tracking tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTabsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		// Login first clears the bulletin module's user data, so the detail never shows task lists
		// kept from an earlier test.
		TaskTesting.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	/** The task as the server now holds it. */
	private static TaskInfo.Responsible task(int from, int id) throws Exception {
		// taskDetail answers through a callback, so the result is kept in an AtomicReference that
		// the polling lambda can read until it is set.
		AtomicReference<TaskInfo.Responsible> task = new AtomicReference<>();
		// The argument order here is from, then id, the reverse of TaskTesting.openDetail(id,
		// from).
		BusinessManager.getInstance().bulletinModule().taskDetail(from, id, task::set, null);
		TestBackend.waitFor(() -> task.get() != null);
		return task.get();
	}

	@Test
	public void theAssigneeChangesTheParticipantsWhileAParticipantOnlySeesThem() throws Exception {
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, 1);
		// On task 1, opened with from 1, the participants row opens the editable picker rather
		// than the read-only list.
		AppSteps.tap(detail.findViewById(R.id.task_dynamics_charge_view_participate_item));
		View picker = detail.findViewById(R.id.task_dynamics_add_participate_list);
		assertEquals(View.VISIBLE, picker.getVisibility());
		ListView people = (ListView) picker.findViewById(R.id.list_view);
		// Exactly two people must be offered before the rows are toggled. Row 0 is clicked to take
		// that person out and row 1 to put that person in.
		assertEquals(2, people.getAdapter().getCount());
		// lina (a participant, listed first) out, wangqiang in
		people.getAdapter().getView(0, null, people).performClick();
		people.getAdapter().getView(1, null, people).performClick();
		AppSteps.tap(picker.findViewById(R.id.btn_right));
		// The picker hides only after the change is sent, so the server copy is checked after
		// that.
		TestBackend.waitFor(() -> picker.getVisibility() != View.VISIBLE);
		// This is polled because the save completes asynchronously. equals on the List passes only
		// when the single id left is 3, so the former participant is gone and only the added one
		// remains.
		TestBackend.waitFor(() -> task(1, 1).participant_ids.equals(Arrays.asList(3)));

		ResponsibleProjectDetailActivity shared = TaskTesting.openDetail(3, 2);
		AppSteps.tap(shared.findViewById(R.id.task_dynamics_charge_view_participate_item));
		// With from 3 on task 2, the same tap shows the no-select list and leaves the picker
		// invisible.
		assertEquals(View.VISIBLE, shared.findViewById(R.id.task_dynamics_no_select_list).getVisibility());
		assertEquals(View.INVISIBLE, shared.findViewById(R.id.task_dynamics_add_participate_list).getVisibility());
	}
	@Test
	public void theInfoTabReadsItsLinesAndAContactOfTheTaskIsDialledRemovedAndAddedFromTheCustomersContacts() throws Exception {
		// the list is loaded first, as the user comes from it (a detail's reload then refreshes the task)
		AtomicReference<Object> list = new AtomicReference<>();
		BusinessManager.getInstance().bulletinModule().reloadResponsible(1, 1, list::set, null);
		// Only non-null matters here; the list the callback delivers is not inspected.
		TestBackend.waitFor(() -> list.get() != null);
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, 1);
		// Child 1 of the tab container is the project-info tab. Its contact container is built
		// after the tap, so it is looked up only once waitFor finds it.
		AppSteps.tap(((ViewGroup) detail.findViewById(R.id.tabandvp_tabcontainer)).getChildAt(1));
		TestBackend.waitFor(() -> detail.findViewById(R.id.progect_infomation_contact_list_container) != null);
		ViewGroup contacts = (ViewGroup) detail.findViewById(R.id.progect_infomation_contact_list_container);
		// the info card: one colon after each label, and the purchased line names the bid documents' purchase
		assertEquals("地区: 杭州市", ((TextView) detail.findViewById(R.id.textview_location)).getText().toString());
		assertEquals("购买标书时间: 2024-06-01 17:00:00", ((TextView) detail.findViewById(R.id.textview_purchased)).getText().toString());
		View popup = detail.findViewById(R.id.bottomPopup);
		// A contact row opens the bottom popup. In this popup the camera button dials the contact
		// and the album button removes it, as the steps below use them.
		AppSteps.tap(contacts.getChildAt(0));
		assertEquals(View.VISIBLE, popup.getVisibility());
		AppSteps.tap(popup.findViewById(R.id.btn_camera));
		// AppSteps.dialled gives the URI of the last dial, so the first contact's number must have
		// gone out as a tel: URI.
		assertEquals("tel:13911110001", AppSteps.dialled());

		// the customer's other contact, 林芳, is offered and added
		View addRow = detail.findViewById(R.id.progect_infomation_contact_add_row);
		AppSteps.tap(addRow);
		View adding = detail.findViewById(R.id.popup_add_contact);
		ListView offered = (ListView) adding.findViewById(R.id.list_view_contact);
		// The offered list fills asynchronously, so both its adapter and the popup's visibility
		// are awaited before the row count is read.
		TestBackend.waitFor(() -> offered.getAdapter() != null && adding.getVisibility() == View.VISIBLE);
		assertEquals(1, offered.getAdapter().getCount());
		offered.getAdapter().getView(0, null, offered).performClick();
		AppSteps.tap(adding.findViewById(R.id.btn_confirm));
		TestBackend.waitFor(() -> adding.getVisibility() != View.VISIBLE);
		assertEquals(4, contacts.getChildCount()); // two rows, each with its divider
		// With two contacts on the task the add row hides; it shows again once one is removed
		// below.
		assertEquals(View.GONE, addRow.getVisibility());
		// contacter_ids holds Strings, unlike participant_ids, which is compared against Integers
		// above.
		assertEquals(Arrays.asList("1", "2"), task(1, 1).contacter_ids);

		// 陈明 removed after the confirmation
		AppSteps.tap(contacts.getChildAt(0));
		AppSteps.tap(popup.findViewById(R.id.btn_album));
		// Removal asks for confirmation in a dialog, reached through the latest dialog Robolectric
		// recorded.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

		// Two children mean one row plus its divider, and the popup must have closed after the
		// removal.
		TestBackend.waitFor(() -> contacts.getChildCount() == 2 && popup.getVisibility() != View.VISIBLE);
		// The contact added above is now the first and only row.
		assertEquals("林芳", ((TextView) contacts.getChildAt(0).findViewById(R.id.text_contact_name)).getText().toString());
		assertEquals(View.VISIBLE, addRow.getVisibility());
	}
	@Test
	public void theTrackingTabShowsTheLatestTenderOnTopItsGroupsAndItsContent() throws Exception {
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, 1);
		ViewGroup tabs = (ViewGroup) detail.findViewById(R.id.tabandvp_tabcontainer);
		// The strip colour is the background of the tab container's parent, read as a
		// ColorDrawable.
		int strip = ((ColorDrawable) ((View) tabs.getParent()).getBackground()).getColor();
		// calculateContrast returns a ratio between 1 and 21. The label of tab 2 must reach at
		// least 3 against the strip.
		assertTrue(ColorUtils.calculateContrast(((TextView) tabs.getChildAt(2)).getCurrentTextColor(), strip) >= 3);
		AppSteps.tap(tabs.getChildAt(2));
		// The content label exists before its text arrives, so the wait also needs non-empty text.
		TestBackend.waitFor(() -> detail.findViewById(R.id.label) != null
				&& ((TextView) detail.findViewById(R.id.label)).getText().length() > 0);
		assertEquals("杭州市城市建设投资集团道路改造工程招标公告", ((TextView) detail.findViewById(R.id.project_detail_top_title)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.label)).getText().toString().contains("道路改造工程，现邀请合格投标人参加投标。"));
		// the tender (010001) first, the correction (010002) second, no third group
		View status = detail.findViewById(R.id.status);
		assertEquals(View.VISIBLE, status.findViewById(R.id.project_detail_second_status).getVisibility());
		assertEquals(View.INVISIBLE, status.findViewById(R.id.project_detail_third_status).getVisibility());
		// Both shown groups are checked: each pill's text colour against its own fill.
		for (int id : new int[] {R.id.project_detail_first_status, R.id.project_detail_second_status}) {
			TextView group = (TextView) status.findViewById(id).findViewById(R.id.tv_view_bid_project_status_item);
			// The pill's background is a GradientDrawable. getColor gives its ColorStateList,
			// whose default colour is the fill.
			int mark = ((GradientDrawable) group.getBackground()).getColor().getDefaultColor();
			assertTrue(ColorUtils.calculateContrast(group.getCurrentTextColor(), mark) >= 3);
		}
		assertEquals("变更公告", ((TextView) status.findViewById(R.id.project_detail_second_status)
				.findViewById(R.id.tv_view_bid_project_status_item)).getText().toString());
		// Tapping a group with loaded bulletins starts the bulletin detail page.
		AppSteps.tap(status.findViewById(R.id.project_detail_second_status));
		assertTrue(AppSteps.nextPage() != null);
		// The bulletin travels as the page param "Bulletin" under PAGE_BULLETIN_DETAIL in the
		// GlobalStore page helper, and the correction's id there is "1101".
		Object correction = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_BULLETIN_DETAIL).get("Bulletin");
		assertEquals("1101", ((BulletinInfo) correction).id);
	}
	@Test
	public void aGroupOfATrackingTabThatFailedToLoadOpensNothing() throws Exception {
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, 1);
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the tab's bulletins fail to load
		// Define.BASE_URL is a static field shared across tests. The finally block restores it
		// even if a tap throws, so later tests reach the backend again.
		try {
			AppSteps.tap(((ViewGroup) detail.findViewById(R.id.tabandvp_tabcontainer)).getChildAt(2));
			// The failing request gets 500 ms to end before the group is tapped.
			TestBackend.settle(500);
			AppSteps.tap(detail.findViewById(R.id.status).findViewById(R.id.project_detail_first_status));
		} finally {
			Define.BASE_URL = server;
		}
		// No page was started, because a group whose bulletins never loaded opens nothing.
		assertNull(AppSteps.nextPage());
	}
	@Test
	public void aTenderWithoutContentHidesTheContentCard() throws Exception {
		TestBackend.stop();
		// The backend restarts with a seed edit that removes the content field from every
		// bulletin. The user then logs in again against the new backend.
		TestBackend.start(seed -> {
			for (com.google.gson.JsonElement b : seed.getAsJsonArray("bulletins")) {
				b.getAsJsonObject().remove("content");
			}
		});
		TaskTesting.login("zhangwei", "zw123456");
		ResponsibleProjectDetailActivity detail = TaskTesting.openDetail(1, 1);
		AppSteps.tap(((ViewGroup) detail.findViewById(R.id.tabandvp_tabcontainer)).getChildAt(2));
		// The card must exist and be GONE, since there is no content to show.
		TestBackend.waitFor(() -> detail.findViewById(R.id.card) != null && detail.findViewById(R.id.card).getVisibility() == View.GONE);
		// The title still shows even without content.
		assertEquals("杭州市城市建设投资集团道路改造工程招标公告", ((TextView) detail.findViewById(R.id.project_detail_top_title)).getText().toString());
	}
}
