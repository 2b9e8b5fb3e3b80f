/*
 * Drives the home screen's drawer into each bulletin section under a logged-in test backend and
 * checks the rows shown, paging, where a row click leads and the params handed to that page. Each
 * test starts the backend and logs in before building the home activity, and stops the backend
 * afterwards, so every test sees the same server data. The helpers select a drawer row, wait until
 * its list view exists and has rows, and click by data index, shifting past the list's header. Row
 * actions such as the doubt mark and convert are checked through the page helper's stored params
 * or a fresh detail fetch.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.activity.BidProjectDetailActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.InvalidProjectDetailActivity;
import com.valnorel.app.activity.PlanNewProjectDetailActivity;
import com.valnorel.app.activity.ReadActivity;
import com.valnorel.app.activity.TenderProjectDetailActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The four section lists from the drawer, doubt marks and convert from a row. */
@RunWith(RobolectricTestRunner.class)
public class SectionListTest {

	/**
	 * Built anew in each setUp after login, so the drawer's sections load as the logged-in user.
	 */
	private ExhibitionActivity home;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.login("zhangwei", "zw123456");
		home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/** Shows drawer row n and waits for its list; the count leaves out the header and footer. */
	private ListView section(int row, int listId) throws Exception {
		home.selectMenuItem(row);
		ListView[] list = new ListView[1];
		// The one-element array lets the lambda keep the view it finds; the lookup repeats inside
		// the wait because the section's list only exists after the drawer selection.
		TestBackend.waitFor(() -> (list[0] = (ListView) home.findViewById(listId)) != null && AppSteps.rows(list[0]) > 0);
		return list[0];
	}

	private static void click(ListView list, int row) {
		// Adapter position is row + 1 because position 0 is the header; data row 0 is adapter item
		// 1, which is why the tests read getItem(1) for the row they clicked.
		list.performItemClick(list.getAdapter().getView(row + 1, null, list), row + 1, 0);
	}

	@Test
	public void tenderListLoadsMoreAndOpensADetail() throws Exception {
		ListView list = section(1, R.id.tender_list_view);
		assertEquals(20, AppSteps.rows(list));
		// The last adapter view is the footer; clicking it asks for the next page, taking the list
		// from 20 rows to 25.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		TestBackend.waitFor(() -> AppSteps.rows(list) == 25);
		click(list, 0);
		assertEquals(TenderProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		BulletinInfo first = (BulletinInfo) list.getAdapter().getItem(1);
		// The tender detail receives the bulletin's id under "data", not the bulletin object.
		assertEquals(first.id, GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL).get("data"));
	}

	@Test
	public void wonBidListShowsItsFirstPage() throws Exception {
		ListView list = section(2, R.id.lv_project_list);
		assertEquals(5, AppSteps.rows(list));
		click(list, 0);
		assertEquals(BidProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
	}

	@Test
	public void abandonedAndPlannedListsOpenTheirDetails() throws Exception {
		ListView abandoned = section(3, R.id.lv_bulletin_list);
		assertEquals(3, AppSteps.rows(abandoned));
		click(abandoned, 0);
		assertEquals(InvalidProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		ListView planned = section(4, R.id.listView);
		assertEquals(3, AppSteps.rows(planned));
		click(planned, 0);
		assertEquals(PlanNewProjectDetailActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
	}

	@Test
	public void plannedListPulledAfterAFailedFirstLoadShowsItsRows() throws Exception {
		// The base address is a static shared by every request, so it is saved here and put back
		// before the pull.
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the first load fails
		home.selectMenuItem(4);
		// The loading view leaving VISIBLE marks the failed load as finished; the null check
		// covers the moment before the section's layout exists.
		TestBackend.waitFor(() -> home.findViewById(R.id.loadingView) != null
				&& home.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE);
		Define.BASE_URL = server;
		// With the server address restored, a pull to refresh must fill the list even though the
		// first load failed.
		AppSteps.pull((SwipeRefreshLayout) home.findViewById(R.id.refreshLayout));
		TestBackend.waitFor(() -> AppSteps.rows((ListView) home.findViewById(R.id.listView)) == 3);
	}

	@Test
	public void doubtMarkFromARowTurnsTheLabelRed() throws Exception {
		ListView list = section(2, R.id.lv_project_list);
		android.view.View row = list.getAdapter().getView(1, null, list);
		// The click goes to the frame around the label, not to the label itself.
		row.findViewById(R.id.item_search_second_line_no_marks_fl).performClick();
		android.widget.TextView label = (android.widget.TextView) row.findViewById(R.id.item_search_second_line_no_marks);
		// The wait covers the round trip before the row repaints in the red colour resource.
		TestBackend.waitFor(() -> label.getCurrentTextColor() == home.getResources().getColor(R.color.red));
		BulletinInfo bulletin = (BulletinInfo) list.getAdapter().getItem(1);
		BulletinInfo[] fresh = new BulletinInfo[1];
		// Fetching the bulletin again from the "bulletinwin" source checks that the doubt mark
		// reached the server, not only the row's colour.
		BusinessManager.getInstance().bulletinModule().bulletinDetail(false, "bulletinwin", bulletin.id,
				new ModuleCallback.BulletinInfoCallback() {
					@Override
					public void onSuccess(BulletinInfo info) {
						fresh[0] = info;
					}
				}, null);
		TestBackend.waitFor(() -> fresh[0] != null);
		assertEquals(true, fresh[0].marks.is_doubt);
	}

	@Test
	public void convertFromARowOpensTheReadPageWithTheBulletin() throws Exception {
		ListView list = section(1, R.id.tender_list_view);
		BulletinInfo bulletin = (BulletinInfo) list.getAdapter().getItem(1);
		android.view.View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.custom_ll_convert_bulletin).performClick();
		assertEquals(ReadActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_READ);
		assertEquals(bulletin.id, params.get("data"));
		// "from" is 0 when the read page is opened by a list row's convert button.
		assertEquals(0, params.get("from"));
	}
}
