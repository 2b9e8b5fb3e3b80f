/*
 * Drives the notification screens end to end under Robolectric, against a TestBackend started
 * before each test and stopped after it. Tests log in, build activities, then poll with
 * TestBackend.waitFor until row counts, footer text or view visibility reach the expected state,
 * because server data arrives asynchronously. The unread list, its right-hand popup (opened by
 * titlebar_sync), mark-all-read and the read list are all driven through clicks. Some tests stop
 * the backend or point Define.BASE_URL at an unanswered address to force failures. The waiting and
 * the simulated end-of-list gesture are kept in shared helpers.
 */
package com.valnorel.app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.NotificationActivity;
import com.valnorel.app.activity.NotificationHasReadActivity;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.datasource.DataCallback;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

/** The unread list, opening a notification, the right popup, the read list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/**
	 * setup() runs create, start and resume, so the screen's first load is already requested when
	 * this returns.
	 */
	private static NotificationActivity openNotifications() {
		return Robolectric.buildActivity(NotificationActivity.class).setup().get();
	}

	/**
	 * The wait needs an exact count rather than at least one, so it also proves rows went away,
	 * for example from 3 to 2 after a refresh.
	 */
	private static void waitForRows(final ListView list, final int count) throws Exception {
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AppSteps.rows(list) == count;
			}
		});
	}

	/** What the framework tells the list when the user scrolls to its end and lets go. */
	private static void scrollToEnd(ListViewLoadMore list) {
		// Reporting first visible item 0 with a visible count equal to the total makes the whole
		// list, down to its last item, count as seen. The idle state that follows is when the list
		// acts on it.
		list.onScroll(list, 0, list.getCount(), list.getCount());
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static void waitForFooter(final ListViewLoadMore list, final int text) throws Exception {
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The footer is the wrapped adapter's last position, since getCount includes the
				// footer. Its text is compared with the string resource on each poll.
				View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getCount() - 1, null, list);
				return ((TextView) footer.findViewById(R.id.footer_text)).getText().toString().equals(list.getResources().getString(text));
			}
		});
	}

	/** Marks a notification read on the server behind the screen's back. */
	private static void markReadOnServer(String id) throws Exception {
		// A one-element array lets the anonymous callback set the flag from inside. The failure
		// callback is null, so a failed call leaves done false and the wait never passes.
		final boolean[] done = {false};
		DataSource.getInstance().markNotificationRead(id, new DataCallback.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject result) {
				done[0] = true;
			}
		}, null);
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return done[0];
			}
		});
	}

	private static View view(Activity activity, int id) {
		return activity.findViewById(id);
	}

	@Test
	public void guestSeesTheErrorLayout() throws Exception {
		NotificationActivity activity = openNotifications();
		// No login has happened, so after the settle the screen shows its error layout in place of
		// the list.
		TestBackend.settle(300);

		assertEquals(View.VISIBLE, view(activity, R.id.layout_error).getVisibility());
		assertEquals(View.INVISIBLE, view(activity, R.id.lv_notice).getVisibility());
	}

	@Test
	public void homeBadgeCountsTheUnreadAndClearsOnceTheyAreRead() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ActivityController<ExhibitionActivity> homePage = Robolectric.buildActivity(ExhibitionActivity.class).setup();
		ExhibitionActivity home = homePage.get();
		TextView badge = (TextView) view(home, R.id.titlebar_badge);
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The badge must be both shown and read "3", the same three unread rows the
				// notification list waits for below.
				return badge.isShown() && "3".equals(badge.getText().toString());
			}
		});

		view(home, R.id.titlebar_search).performClick();
		NotificationActivity activity = AppSteps.follow(NotificationActivity.class);
		// Pausing and stopping home here means the later restart and resume run home's return
		// path, which must read the new, zero unread count.
		homePage.pause().stop();
		waitForRows((ListView) view(activity, R.id.lv_notice), 3);
		view(activity, R.id.titlebar_sync).performClick();
		// This popup entry is mark all read: the list then empties from 3 rows to 0.
		view(activity, R.id.home_right_bidding_agency_button).performClick();
		waitForRows((ListView) view(activity, R.id.lv_notice), 0);

		homePage.restart().resume();
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !badge.isShown();
			}
		});
	}

	@Test
	public void unreadListRefreshesAndLoadsMoreUntilTheServerHasNoMore() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity activity = openNotifications();
		ListViewLoadMore list = (ListViewLoadMore) view(activity, R.id.lv_notice);
		waitForRows(list, 3);

		// Notification 1 is marked read on the server only, so the screen still shows 3 rows until
		// the pull refresh brings it to 2.
		markReadOnServer("1");
		AppSteps.pull((SwipeRefreshLayout) view(activity, R.id.notice_refresh_layout));
		waitForRows(list, 2);

		// With every unread row already on screen, the load-more request finds nothing. The footer
		// switches to no_more_result, the module stops allowing further loads, and the row count
		// stays 2, with nothing duplicated.
		scrollToEnd(list);
		waitForFooter(list, R.string.no_more_result);
		assertFalse(BusinessManager.getInstance().pushModule().canLoadNotice());
		assertEquals(2, AppSteps.rows(list));
	}

	@Test
	public void pullAfterAFailedFirstLoadShowsTheList() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		// The real base URL is kept so it can be restored before the pull. BASE_URL is a static
		// the whole app reads, so it must be put back.
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the first load fails
		NotificationActivity activity = openNotifications();
		// Waiting for the refresh indicator to stop marks the end of the failed first load, before
		// the error layout is checked.
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !((SwipeRefreshLayout) view(activity, R.id.notice_refresh_layout)).isRefreshing();
			}
		});
		assertEquals(View.VISIBLE, view(activity, R.id.layout_error).getVisibility());

		// With the address restored, one pull must load the 3 rows and hide the error layout
		// again.
		Define.BASE_URL = server;
		AppSteps.pull((SwipeRefreshLayout) view(activity, R.id.notice_refresh_layout));
		waitForRows((ListView) view(activity, R.id.lv_notice), 3);
		assertEquals(View.INVISIBLE, view(activity, R.id.layout_error).getVisibility());
	}

	@Test
	public void openingANotificationMarksItReadAndOpensTheProjectInItsViewMode() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity activity = openNotifications();
		ListViewLoadMore list = (ListViewLoadMore) view(activity, R.id.lv_notice);
		waitForRows(list, 3);

		// Newest first: the third row is notification 1, business 3, where the user takes part.
		list.performItemClick(null, 2, 2);
		// The detail page gets business id 3 and from value 2. The row count then drops to 2
		// because opening the notification marked it read.
		assertOpensTask(3, 2);
		waitForRows(list, 2);
	}

	@Test
	public void popupFirstEntryOpensTheReadListAndThirdOnlyCloses() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity activity = openNotifications();
		View popup = view(activity, R.id.right_popup);

		view(activity, R.id.titlebar_sync).performClick();
		assertEquals(View.VISIBLE, popup.getVisibility());
		// The invite entry only closes the popup. The loading view staying gone shows that it
		// started no request.
		view(activity, R.id.home_right_invite_button).performClick();
		assertEquals(View.GONE, popup.getVisibility());
		assertEquals(View.GONE, view(activity, R.id.notification_loading_view).getVisibility());

		view(activity, R.id.titlebar_sync).performClick();
		view(activity, R.id.home_right_referee_button).performClick();
		// settle(0) runs the work already queued, so the read-list start is recorded before it is
		// checked.
		TestBackend.settle(0);
		assertEquals(View.GONE, popup.getVisibility());
		assertEquals(NotificationHasReadActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
	}

	@Test
	public void markAllReadEmptiesTheList() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity activity = openNotifications();
		ListViewLoadMore list = (ListViewLoadMore) view(activity, R.id.lv_notice);
		waitForRows(list, 3);

		view(activity, R.id.titlebar_sync).performClick();
		view(activity, R.id.home_right_bidding_agency_button).performClick();
		// The loading view is visible right after the click, before the server answers, and is
		// gone again only after the list has emptied and settled.
		assertEquals(View.VISIBLE, view(activity, R.id.notification_loading_view).getVisibility());
		waitForRows(list, 0);
		TestBackend.settle(300);

		assertEquals(View.GONE, view(activity, R.id.notification_loading_view).getVisibility());
		// An emptied unread list shows the error layout, the same layout a guest sees.
		assertEquals(View.VISIBLE, view(activity, R.id.layout_error).getVisibility());
		assertEquals(0, AppSteps.rows(list));
	}

	@Test
	public void markAllReadFailureShowsTheMessageAndHidesTheLoadingView() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		final NotificationActivity activity = openNotifications();
		waitForRows((ListView) view(activity, R.id.lv_notice), 3);
		// The backend is stopped after the first load, so only the mark-all-read request fails.
		TestBackend.stop();

		view(activity, R.id.titlebar_sync).performClick();
		view(activity, R.id.home_right_bidding_agency_button).performClick();
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view(activity, R.id.notification_loading_view).getVisibility() == View.GONE;
			}
		});

		Toast toast = ShadowToast.getLatestToast();
		// The toast uses a custom view, so its text is read from toast_msg rather than from the
		// toast itself.
		assertEquals(activity.getString(R.string.app_net_error), ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString());
	}

	@Test
	public void readListRefreshesLoadsMoreAndOpensTheProjectWithoutMarking() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity home = openNotifications();
		view(home, R.id.titlebar_sync).performClick();
		view(home, R.id.home_right_referee_button).performClick();
		NotificationHasReadActivity activity = AppSteps.follow(NotificationHasReadActivity.class);
		ListViewLoadMore list = (ListViewLoadMore) view(activity, R.id.notification_list);
		waitForRows(list, 2);
		// Once the first page has loaded, the read list's loading view is INVISIBLE.
		assertEquals(View.INVISIBLE, view(activity, R.id.has_read_loading_view).getVisibility());

		// Marking notification 2 read on the server moves it into this list: 2 rows become 3 after
		// the pull.
		markReadOnServer("2");
		AppSteps.pull((SwipeRefreshLayout) view(activity, R.id.swipe_refresh_layout));
		waitForRows(list, 3);

		scrollToEnd(list);
		waitForFooter(list, R.string.no_more_result);
		assertEquals(3, AppSteps.rows(list));

		// Newest first: 2 (assignee, business 5), 4 (inferior_as_assignee, business 3), 5.
		list.performItemClick(null, 1, 1);
		assertOpensTask(3, 3);
	}

	/** The task detail was opened last, for the task with that id seen from that list ("from"). */
	private static void assertOpensTask(int id, int from) throws Exception {
		// The page parameters are stored in GlobalStore's page helper under the detail page's id.
		// assertEquals compares boxed objects, so the stored values must be Integer for these to
		// pass.
		TestBackend.settle(0);
		assertEquals(ResponsibleProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL);
		assertEquals(id, params.get("id"));
		assertEquals(from, params.get("from"));
	}

	@Test
	public void readListLoadsEveryPageAfterTheUnreadListHasEnded() throws Exception {
		// The seed gets 40 copies of its fourth notification, with ids 100 to 139 and event times
		// 10:00 to 10:39. Traced against the waits below, pages of 20 give 20, then 40, then 42
		// rows.
		TestBackend.start(seed -> {
			JsonArray all = seed.getAsJsonArray("notifications");
			for (int i = 0; i < 40; i++) { // 42 read: three pages
				JsonObject read = all.get(3).getAsJsonObject().deepCopy();
				read.addProperty("id", 100 + i);
				read.addProperty("event_time", String.format("2024-04-01 10:%02d:00", i));
				all.add(read);
			}
		});
		TestBackend.login("zhangwei", "zw123456");
		NotificationActivity home = openNotifications();
		ListViewLoadMore unread = (ListViewLoadMore) view(home, R.id.lv_notice);
		waitForRows(unread, 3);
		// The unread list is run to its end first, so the read list's paging is checked after the
		// unread list has reported no more.
		scrollToEnd(unread);
		waitForFooter(unread, R.string.no_more_result);

		view(home, R.id.titlebar_sync).performClick();
		view(home, R.id.home_right_referee_button).performClick();
		NotificationHasReadActivity activity = AppSteps.follow(NotificationHasReadActivity.class);
		ListViewLoadMore list = (ListViewLoadMore) view(activity, R.id.notification_list);
		waitForRows(list, 20);
		scrollToEnd(list);
		waitForRows(list, 40);
		scrollToEnd(list);
		waitForRows(list, 42);
	}

	@Test
	public void readListErrorShowsTheEmptyLayout() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		// The backend stops after login, so the read list's first load fails. The activity is
		// built directly rather than through the popup.
		TestBackend.stop();
		final NotificationHasReadActivity activity = Robolectric.buildActivity(NotificationHasReadActivity.class).setup().get();
		TestBackend.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return view(activity, R.id.empty_layout).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.INVISIBLE, view(activity, R.id.swipe_refresh_layout).getVisibility());
		// After the failure the list never gets an adapter, and the refresh layout stays
		// INVISIBLE.
		assertNull(list(activity).getAdapter());
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.notification_list);
	}
}
