/*
 * Opens SearchHomeActivity through AppSteps with a "page" parameter and an optional "hot" word,
 * then runs keyword searches, date and area filters, paging and refresh. It also checks what a
 * formal, trial, refused or guest user gets on tapping a result. Results are read through
 * BulletinTesting.rows, so header and footer views do not shift row indices. Each test starts its
 * own backend and logs in itself; tests that skip the login run as a guest.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valnorel.app.R;
import com.valnorel.app.activity.PlanNewProjectDetailActivity;
import com.valnorel.app.activity.SearchHomeActivity;
import com.valnorel.app.activity.TenderProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The search hall: keyword search, filters, the guest teaser and opening results. */
@RunWith(RobolectricTestRunner.class)
public class SearchHallTest {

	@Before
	public void setUp() throws Exception {
		// Starts the backend; login is left to each test, so a test that skips it runs as a guest.
		TestBackend.start();
	}

	@After
	public void tearDown() {
		// Stops the backend after each test so the next one starts fresh.
		TestBackend.stop();
	}

	/**
	 * "hot" is put only when given, so passing null opens the hall with no word.
	 */
	private SearchHomeActivity hall(int page, String hot) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		if (hot != null) {
			params.put("hot", hot);
		}
		return AppSteps.open(Define.KEY_PAGEID.PAGE_SEARCH_HOME, params, SearchHomeActivity.class);
	}

	private static ListView results(SearchHomeActivity hall) {
		// The results ListView; its adapter may wrap header and footer views.
		return (ListView) hall.findViewById(R.id.lvlm_search_result);
	}

	private static void search(SearchHomeActivity hall, String text) throws Exception {
		EditText input = (EditText) hall.findViewById(R.id.et_search_input);
		// Sets the text, then sends the keyboard's search action, as a tap on the search key
		// would.
		input.setText(text);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static BulletinInfo item(ListView list, int row) {
		// Goes through BulletinTesting.rows, so row 0 is the first bulletin and not a header.
		return (BulletinInfo) BulletinTesting.rows(list).getItem(row);
	}

	@Test
	public void keywordSearchListsResultsAndKeepsTheKeyword() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchHomeActivity hall = hall(0, null);
		// A search lists rows whose titles hold the keyword, and the keyword joins the search
		// history.
		search(hall, "道路");
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		View row = results(hall).getAdapter().getView(0, null, results(hall));
		assertTrue(((TextView) row.findViewById(R.id.bulletin_title_view)).getText().toString().contains("道路"));
		assertTrue(BusinessManager.getInstance().bulletinModule().searchHomeHistory().contains("道路"));
	}

	@Test
	public void emptyKeywordSendsNothing() throws Exception {
		SearchHomeActivity hall = hall(0, null);
		// An empty keyword gets the no-keyword toast.
		search(hall, "");
		assertEquals(hall.getString(R.string.title_tip_select_no_keyword), TestBackend.toast());
	}

	@Test
	public void guestSeesOneTeaserUnderTheLoginMark() throws Exception {
		// Opening with a hot word as a guest shows one teaser under a login mark, with the two
		// placed apart on screen.
		SearchHomeActivity hall = hall(0, "道路");
		View single = hall.findViewById(R.id.ll_search_single);
		TestBackend.waitFor(() -> single.getVisibility() == View.VISIBLE);
		View mark = hall.findViewById(R.id.rl_search_login_mark);
		assertTrue(single.isShown() && mark.isShown());
		AppSteps.layOut(hall);
		assertFalse(Rect.intersects(AppSteps.place(single), AppSteps.place(mark)));
		assertTrue(((TextView) single.findViewById(R.id.title)).getText().toString().contains("道路"));
		// a tender bulletin: its tender is the purchaser
		assertTrue(((TextView) single.findViewById(R.id.publisher_cnt)).getText().toString().startsWith("招标方："));
		// The login button opens the trial login page.
		hall.findViewById(R.id.login_button).performClick();
		assertEquals("com.valnorel.app.activity.LoginTemporaryActivity",
				AppSteps.nextPage().getComponent().getClassName());
	}

	/** Taps the date field and sets that day of May 2024 in the picker it opens. */
	private static void pickDate(SearchHomeActivity hall, int field, int day) {
		hall.findViewById(field).performClick();
		// The newest dialog is the date picker that the tap opened.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months in updateDate start at 0, so 4 is May.
		picker.updateDate(2024, 4, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's date listener run and set the field text.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dateRangeFilterKeepsResultsInsideIt() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		// Page 3 with a keyword typed but not sent; the filter button sends it.
		SearchHomeActivity hall = hall(3, null);
		((EditText) hall.findViewById(R.id.et_search_input)).setText("中标");
		pickDate(hall, R.id.more_search_start_time_text, 23);
		pickDate(hall, R.id.more_search_end_time_text, 26);
		// The start field shows the date without zero padding.
		assertEquals("2024-5-23", ((TextView) hall.findViewById(R.id.more_search_start_time_text)).getText().toString());
		hall.findViewById(R.id.more_search_button).performClick();
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		for (int i = 0; i < AppSteps.rows(results(hall)); i++) {
			BulletinInfo b = item(results(hall), i);
			assertEquals("010003", b.klass);
			// Dates are yyyy-MM-dd strings, so string order is date order; an end of the 26th
			// keeps everything before the 27th.
			assertTrue(b.created.compareTo("2024-05-23") >= 0 && b.created.compareTo("2024-05-27") < 0);
		}
	}

	@Test
	public void areaFilterFromTheAssetNarrowsToACity() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchHomeActivity hall = hall(1, null);
		((EditText) hall.findViewById(R.id.et_search_input)).setText("招标");
		ListView provinces = (ListView) hall.findViewById(R.id.list_province);
		ListView cities = (ListView) hall.findViewById(R.id.list_city);
		// Province index 6 fills the city list with an all-cities entry first, then the cities.
		provinces.performItemClick(null, 6, 0);
		assertEquals("所有城市", ((java.util.Map<?, ?>) cities.getAdapter().getItem(0)).get("name"));
		assertEquals("杭州市", ((java.util.Map<?, ?>) cities.getAdapter().getItem(1)).get("name"));
		// Picking city 1 starts the search without a button tap.
		cities.performItemClick(null, 1, 0);
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		for (int i = 0; i < AppSteps.rows(results(hall)); i++) {
			// Every result carries the city's location code.
			assertEquals("330100", (item(results(hall), i)).location);
		}
	}

	@Test
	public void formalUserOpensAResultsDetail() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchHomeActivity hall = hall(0, null);
		search(hall, "道路");
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		ListView list = results(hall);
		// Tapping the first row of a formal user's results opens the tender detail page.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent[] next = new Intent[1];
		// The assignment inside the condition keeps the page once it starts, so it can be checked
		// after the wait.
		TestBackend.waitFor(() -> (next[0] = AppSteps.nextPage()) != null);
		assertEquals(TenderProjectDetailActivity.class.getName(), next[0].getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL);
		// The hall passes "search" as TRUE and the BulletinInfo itself as "data", not an id.
		assertEquals(Boolean.TRUE, params.get("search"));
		assertTrue(((BulletinInfo) params.get("data")).title.contains("道路"));
	}

	@Test
	public void trialUserReadsWhileReadsAreLeft() throws Exception {
		TestBackend.login(null, "trial123");
		SearchHomeActivity hall = hall(0, null);
		search(hall, "道路");
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		ListView list = results(hall);
		// The trial user's first result has permission 1 and opens its detail page.
		assertEquals(1, item(list, 0).permission);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent[] next = new Intent[1];
		TestBackend.waitFor(() -> (next[0] = AppSteps.nextPage()) != null);
		assertEquals(TenderProjectDetailActivity.class.getName(), next[0].getComponent().getClassName());
	}

	@Test
	public void refusedResultOnlyWarns() throws Exception {
		TestBackend.login("wangqiang", "wq123456");
		SearchHomeActivity hall = hall(0, null);
		search(hall, "道路");
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		ListView list = results(hall);
		// A result with permission 0 only shows the warning toast and starts no page.
		assertEquals(0, item(list, 0).permission);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(hall.getString(R.string.not_login_warning), TestBackend.toast());
		assertEquals(null, AppSteps.nextPage());
	}

	@Test
	public void formalUserOpensAPlannedProject() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		// Page 8 searches planned projects; the result opens PlanNewProjectDetailActivity with its
		// id as "data".
		SearchHomeActivity hall = hall(8, null);
		search(hall, "杭州");
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) > 0);
		ListView list = results(hall);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(PlanNewProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		assertEquals("5001", GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL).get("data"));
	}

	@Test
	public void loadMoreAddsTheNextPageAndPullToRefreshStartsOver() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchHomeActivity hall = hall(1, null);
		search(hall, "招标");
		// The first page brings 20 rows.
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) == 20);
		ListView list = results(hall);
		// The adapter's last item, past the rows, is tapped to load the next page, which adds 2
		// rows.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) == 22);
		// Pulling to refresh starts over from the first page: 20 rows again, the first one with id
		// 1001.
		AppSteps.pull((SwipeRefreshLayout) hall.findViewById(R.id.rl_search_refresh));
		TestBackend.waitFor(() -> AppSteps.rows(results(hall)) == 20);
		assertEquals("1001", item(results(hall), 0).id);
	}
}
