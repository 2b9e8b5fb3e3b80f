/*
 * Opens the section search page, either from the home title bar or straight through the page
 * helper with a "page" number, and checks results, saved search history, the no-result message,
 * the screening filter, the status dropdown and the members-only tip. Searches are typed into the
 * input and sent with the IME search action, then the helper waits until the result list has rows.
 * Each test starts its own backend and logs in itself, since the refused-result test needs a
 * different user from the rest. Outcomes are read from the list adapter, the page params stored by
 * the page helper and the history lists kept by the bulletin module.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.BidProjectDetailActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.PlanNewProjectDetailActivity;
import com.valnorel.app.activity.SearchActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The section search that the title bar opens over a section list: results, history, filters. */
@RunWith(RobolectricTestRunner.class)
public class SectionSearchTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/**
	 * Opens the search page with only a "page" number; the tests use 110, 111 and 112, and with
	 * 110 a query lands in the tender history, or in the planned-project history after the
	 * dropdown switch, as the tests below show.
	 */
	private static SearchActivity searchPage(int page) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", page);
		return AppSteps.open(Define.KEY_PAGEID.PAGE_SEARCH, params, SearchActivity.class);
	}

	private static ListView list(SearchActivity page) {
		return (ListView) page.findViewById(R.id.list_view);
	}

	private static int count(SearchActivity page) {
		return AppSteps.rows(list(page));
	}

	private static void search(SearchActivity page, String text) throws Exception {
		EditText input = (EditText) page.findViewById(R.id.et_search_input);
		input.setText(text);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Returns once the list has any rows; a search that finds nothing never meets this wait,
		// so a test expecting no results sends the action by hand.
		TestBackend.waitFor(() -> count(page) > 0);
	}

	private static void click(ListView list, int row) {
		// Unlike the section lists, the result list is clicked at the row index itself, with no
		// header offset.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
	}

	@Test
	public void titleBarSearchOverTheWonBidListOpensAResult() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		ExhibitionActivity home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		home.selectMenuItem(2);
		home.findViewById(R.id.titlebar_more).performClick();
		// The title bar's more button over the won-bid section leads to the search page, which
		// follow then builds.
		SearchActivity page = AppSteps.follow(SearchActivity.class);
		search(page, "中标");
		assertEquals(5, count(page));
		assertTrue(list(page).isShown());
		// History lists keep the newest query first, so index 0 is the search just made.
		assertEquals("中标", BusinessManager.getInstance().bulletinModule().searchBidHistory().get(0));
		click(list(page), 0);
		Intent[] next = new Intent[1];
		// The detail page opens after the click settles, hence the wait rather than a single
		// nextPage read.
		TestBackend.waitFor(() -> (next[0] = AppSteps.nextPage()) != null);
		assertEquals(BidProjectDetailActivity.class.getName(), next[0].getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL);
		// Here "data" holds the whole BulletinInfo, and its klass tells which kind of bulletin was
		// opened.
		assertEquals("010003", ((BulletinInfo) params.get("data")).klass);
	}

	@Test
	public void aSearchWithoutResultsShowsItsMessageOverTheLastRows() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchActivity page = searchPage(111);
		// A first search fills the list so the later no-result message has rows beneath it to
		// cover.
		search(page, "中标");
		EditText input = (EditText) page.findViewById(R.id.et_search_input);
		input.setText("无此公告");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		View message = page.findViewById(R.id.middle_alllayout);
		TestBackend.waitFor(message::isShown);
		// drawn over the list, which keeps the last rows, and opaque
		ViewGroup frame = (ViewGroup) message.getParent();
		assertTrue(frame.indexOfChild(message) > frame.indexOfChild(page.findViewById(R.id.middle_refreshLayout)));
		assertEquals(255, message.getBackground().getAlpha());
	}

	@Test
	public void historyChipsSearchAndAreRemovedOrCleared() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchActivity first = searchPage(110);
		// Clearing first makes the history hold only the two queries below, whatever earlier runs
		// saved.
		first.findViewById(R.id.btn_clear_history).performClick();
		search(first, "道路");
		search(first, "医疗");
		// A fresh page reads the saved history: chip 1 is the newer query 医疗, chip 2 the older 道路,
		// and chip 3 stays hidden because only two entries exist.
		SearchActivity page = searchPage(110);
		View chip2 = page.findViewById(R.id.item_history_2);
		assertEquals("道路", ((TextView) chip2.findViewById(R.id.search_history_title_text)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.item_history_3).getVisibility());
		// Tapping a chip reruns its query, so the first result must contain that word.
		chip2.performClick();
		TestBackend.waitFor(() -> count(page) > 0);
		assertTrue(((BulletinInfo) BulletinTesting.rows(list(page)).getItem(0)).title.contains("道路"));
		// Deleting chip 1 removes 医疗 and leaves the tender history as [道路]; clearing then hides
		// the whole history area and empties the list.
		page.findViewById(R.id.item_history_1).findViewById(R.id.search_history_delete_icon).performClick();
		List<String> history = BusinessManager.getInstance().bulletinModule().searchTenderHistory();
		assertEquals("[道路]", history.toString());
		page.findViewById(R.id.btn_clear_history).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.item_history_layout).getVisibility());
		assertTrue(BusinessManager.getInstance().bulletinModule().searchTenderHistory().isEmpty());
	}

	@Test
	public void screeningFilterNarrowsByProvinceMethodAndDates() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchActivity page = searchPage(110);
		search(page, "招标");
		View toggle = page.findViewById(R.id.action_filter_content);
		// Layout must run before the placement check, since views have no bounds until laid out.
		AppSteps.layOut(page);
		assertTrue(toggle.isShown());
		assertFalse(Rect.intersects(AppSteps.place(toggle), AppSteps.place(list(page)))); // beside the rows, not over them
		toggle.performClick();
		View panel = page.findViewById(R.id.item_search_screening);
		assertEquals(View.VISIBLE, panel.getVisibility());
		GridView provinces = (GridView) panel.findViewById(R.id.screening_province_grid);
		// Grid items are picked by adapter position with no view; position 5 among provinces and 0
		// among methods give the location and method checked below.
		provinces.performItemClick(null, 5, 0);
		GridView methods = (GridView) panel.findViewById(R.id.screening_method_grid);
		methods.performItemClick(null, 0, 0);
		((TextView) panel.findViewById(R.id.screening_start_date_text)).setText("2024-05-10");
		((TextView) panel.findViewById(R.id.screening_end_date_text)).setText("2024-05-31");
		panel.findViewById(R.id.screening_submit_button).performClick();
		// Exactly two results meet all three filters.
		TestBackend.waitFor(() -> count(page) == 2);
		for (int i = 0; i < 2; i++) {
			BulletinInfo b = (BulletinInfo) BulletinTesting.rows(list(page)).getItem(i);
			assertTrue(b.location.startsWith("33") && "1".equals(b.method));
			// The upper bound is the day after the chosen end date, compared as text, so a created
			// stamp carrying a time later on the end day still counts as inside the range.
			assertTrue(b.created.compareTo("2024-05-10") >= 0 && b.created.compareTo("2024-06-01") < 0);
		}
	}

	@Test
	public void statusDropdownSwitchesToPlannedProjects() throws Exception {
		TestBackend.login("zhangwei", "zw123456");
		SearchActivity page = searchPage(110);
		// The dropdown's planned-project item switches the search kind before any query is sent.
		page.findViewById(R.id.action_filter_dropdown).performClick();
		page.findViewById(R.id.item_planNewIbdList).performClick();
		search(page, "杭州");
		click(list(page), 0);
		assertEquals(PlanNewProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		// The planned detail page gets the id "5001" as "data", and the query is kept in the
		// planned-project history alone.
		assertEquals("5001", GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL).get("data"));
		assertEquals("[杭州]", BusinessManager.getInstance().bulletinModule().searchPlanNewHistory().toString());
	}

	@Test
	public void refusedResultOnlyShowsTheMembersTip() throws Exception {
		// A different user, whose result rows are refused when clicked.
		TestBackend.login("wangqiang", "wq123456");
		SearchActivity page = searchPage(112);
		search(page, "废标");
		click(list(page), 0);
		assertEquals(page.getString(R.string.vip_tip), TestBackend.toast());
		// The tip takes the place of navigation: no page is opened.
		assertEquals(null, AppSteps.nextPage());
	}
}
