/*
 * Opens the four bulletin detail activities directly with a "data" id parameter, as the section
 * lists open them, against a backend logged in before each test. Tests check titles and content,
 * sections that expand and fold, winner and contact lists, doubt marking, the convert path, and
 * dialling. Dialling goes through dialFirstContact, which taps the first contact row and then OK
 * in the bottom popup and returns the tel: URI AppSteps recorded. Waits poll until text fields are
 * filled, since detail content arrives from the backend after the page opens.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valnorel.app.R;
import com.valnorel.app.activity.BidProjectDetailActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;


/** The four detail pages opened by id as the section lists open them, with dialling. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

	@Before
	public void setUp() throws Exception {
		// The backend is started and a formal account logged in before each detail page is opened.
		TestBackend.start();
		TestBackend.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() {
		// Stops the backend after each test so the next one starts fresh.
		TestBackend.stop();
	}

	/**
	 * Wraps the id under the "data" key, the parameter every detail page in this file is opened
	 * with.
	 */
	private static <T extends Activity> T open(Define.KEY_PAGEID page, String id, Class<T> type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("data", id);
		return AppSteps.open(page, params, type);
	}

	private static String text(Activity page, int id) {
		// Reads a TextView's text as a String; an empty string means the page's content has not
		// arrived yet.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Taps the first contact row, then OK in the bottom popup; returns the number dialled. */
	private static String dialFirstContact(Activity page, int contactsId) {
		// The contact rows sit in a container inside the included contacts view whose id is passed
		// in.
		LinearLayout rows = (LinearLayout) page.findViewById(contactsId).findViewById(R.id.project_detail_contacts_container);
		rows.getChildAt(0).findViewById(R.id.project_detail_contact_ll).performClick();
		// The bottom popup's OK confirms the call; AppSteps.dialled returns the URI of the dial
		// page started.
		page.findViewById(R.id.bottom_ok_button).performClick();
		return AppSteps.dialled();
	}

	@Test
	public void tenderDetailShowsContentAndDialsItsContact() throws Exception {
		TenderProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, "1001", TenderProjectDetailActivity.class);
		// Waits for both the title and the footer, as they can fill at different times.
		TestBackend.waitFor(() -> text(page, R.id.title).length() > 0 && text(page, R.id.footerText).length() > 0);
		assertEquals("杭州市城市建设投资集团道路改造工程招标公告", text(page, R.id.title));
		assertTrue(text(page, R.id.footerText).contains("道路改造工程"));
		// The first contact's number is dialled as a tel: URI.
		assertEquals("tel:0571-86001001", dialFirstContact(page, R.id.contacts));
	}

	@Test
	public void tenderDetailExpandsAndCollapsesItsFields() throws Exception {
		TenderProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, "1001", TenderProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.title).length() > 0);
		View fields = page.findViewById(R.id.contentLayout);
		// The fields start gone; the contact entry shows them on the first tap and hides them on
		// the second.
		assertEquals(View.GONE, fields.getVisibility());
		page.findViewById(R.id.contact_entry).performClick();
		assertEquals(View.VISIBLE, fields.getVisibility());
		// Lets time pass between the taps, so the second tap is taken after the first change has
		// run.
		TestBackend.settle(600);
		page.findViewById(R.id.contact_entry).performClick();
		assertEquals(View.GONE, fields.getVisibility());
	}

	@Test
	public void wonBidDetailShowsWinnersExpertsAndDials() throws Exception {
		BidProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, "1201", BidProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.topTitleText).length() > 0);
		// The experts are shown on one line, joined by semicolons.
		assertEquals("张教授;李工;王高工", text(page, R.id.expertText));
		LinearLayout winners = (LinearLayout) page.findViewById(R.id.winnersContainer);
		// Winner rows are child views of the winners container, each with its own name text.
		assertEquals("浙江华建建设有限公司", ((TextView) winners.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
		assertEquals("tel:0571-86001201", dialFirstContact(page, R.id.contacts));
	}

	/** A convert leaves page state 10, and the detail shown again reloads its bulletin. */
	@Test
	public void wonBidDetailReloadedAfterAConvertShowsEachWinnerAndContactOnce() throws Exception {
		BidProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, "1201", BidProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.topTitleText).length() > 0);
		LinearLayout winners = (LinearLayout) page.findViewById(R.id.winnersContainer);
		LinearLayout contacts = (LinearLayout) page.findViewById(R.id.contacts).findViewById(R.id.project_detail_contacts_container);
		// Two winners on the first load.
		assertEquals(2, winners.getChildCount());
		// Page state 10 plus a resume replays coming back from a convert, which makes the page
		// reload its bulletin.
		GlobalStore.getPageHelper().setPageState(10);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
		TestBackend.settle(500);
		// After the reload the counts are unchanged, so the reload replaces the rows rather than
		// adding to them.
		assertEquals(2, winners.getChildCount());
		assertEquals(1, contacts.getChildCount());
	}

	@Test
	public void wonBidDoubtMarkAndConvertFromTheFloatMenu() throws Exception {
		BidProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_BIDPROJECTDETAIL, "1201", BidProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.topTitleText).length() > 0);
		// The doubt tap is confirmed by the suggest toast.
		page.findViewById(R.id.btnIsDoubt).performClick();
		TestBackend.waitFor(() -> page.getString(R.string.toast_bulletin_detail_top_suggest).equals(TestBackend.toast()));
		// Convert opens ReadActivity, passing the bulletin id as "data" and 1 as "from".
		page.findViewById(R.id.btnConvert).performClick();
		assertEquals(ReadActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_READ);
		assertEquals("1201", params.get("data"));
		assertEquals(1, params.get("from"));
	}

	@Test
	public void abandonedDetailShowsItsTopAndContent() throws Exception {
		InvalidProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, "1301", InvalidProjectDetailActivity.class);
		// Waits for both the title and the info text to fill.
		TestBackend.waitFor(() -> text(page, R.id.project_title).length() > 0 && text(page, R.id.invalid_infoText).length() > 0);
		assertEquals("南京市第一医院智慧城市平台建设废标公告", text(page, R.id.project_title));
		// Only the tel: prefix is checked here, not the number.
		assertTrue(dialFirstContact(page, R.id.contacts).startsWith("tel:"));
	}

	@Test
	public void plannedProjectDetailDialsAnEnterpriseContact() throws Exception {
		PlanNewProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL, "5001", PlanNewProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.plan_new_detail_top_title).length() > 0);
		assertEquals("杭州未来科技城综合体", text(page, R.id.plan_new_detail_top_title));
		LinearLayout cards = (LinearLayout) page.findViewById(R.id.plan_new_project_enterprise_list);
		// The enterprise button shows the call-or-message popup.
		cards.getChildAt(0).findViewById(R.id.enterprise_detail_button).performClick();
		View popup = page.findViewById(R.id.call_or_message_center_pop);
		assertEquals(View.VISIBLE, popup.getVisibility());
		// Lets time pass before the tap, so the popup has settled.
		TestBackend.settle(600);
		// rowTwo starts the call, which the bottom popup's OK then confirms.
		popup.findViewById(R.id.rowTwo).performClick();
		page.findViewById(R.id.bottom_ok_button).performClick();
		assertEquals("tel:13900001000", AppSteps.dialled());
	}

	/** Taps doubt on the float menu and reads the mark back; the backend keeps each kind on its own path. */
	private static boolean markDoubt(Activity page, String source, String id) throws Exception {
		// Clears old toasts so the wait below matches this tap's toast, not one from an earlier
		// mark in the same test.
		ShadowToast.reset();
		page.findViewById(R.id.btnIsDoubt).performClick();
		TestBackend.waitFor(() -> page.getString(R.string.toast_bulletin_detail_top_suggest).equals(TestBackend.toast()));
		// A one-element array lets the anonymous callback hand its result back to this method.
		BulletinInfo[] fresh = new BulletinInfo[1];
		// Fetches the bulletin afresh from the backend with the source string passed in, so the
		// mark is read from the server, not from the page.
		BusinessManager.getInstance().bulletinModule().bulletinDetail(false, source, id, new ModuleCallback.BulletinInfoCallback() {
			@Override
			public void onSuccess(BulletinInfo info) {
				fresh[0] = info;
			}
		}, null);
		TestBackend.waitFor(() -> fresh[0] != null);
		// Only is_doubt is returned; the wait above ensures fresh[0] is set.
		return fresh[0].marks.is_doubt;
	}

	@Test
	public void tenderAndAbandonedPagesMarkDoubtOnTheirOwnKind() throws Exception {
		TenderProjectDetailActivity tender = open(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, "1003", TenderProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(tender, R.id.title).length() > 0);
		// The tender page marks under the "bulletin" source and the abandoned page under "abd",
		// each read back on its own source.
		assertTrue(markDoubt(tender, "bulletin", "1003"));
		InvalidProjectDetailActivity abandoned = open(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL, "1302", InvalidProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(abandoned, R.id.project_title).length() > 0);
		assertTrue(markDoubt(abandoned, "abd", "1302"));
	}

	@Test
	public void plannedProjectFoldsRecordsBeyondTheFirstTwo() throws Exception {
		PlanNewProjectDetailActivity page = open(Define.KEY_PAGEID.PAGE_PLANNEWPROJECTDETAIL, "5001", PlanNewProjectDetailActivity.class);
		TestBackend.waitFor(() -> text(page, R.id.plan_new_detail_top_title).length() > 0);
		View records = page.findViewById(R.id.plan_new_project_change_record);
		// The first two records show inline; the second is checked here.
		assertEquals("完成方案设计", ((TextView) records.findViewById(R.id.secondRecord).findViewById(R.id.project_detail_place)).getText().toString());
		LinearLayout extra = (LinearLayout) records.findViewById(R.id.extra_container);
		// Further records sit in an extra container that stays gone until moreContainer is tapped;
		// its first child is the third record.
		assertEquals(View.GONE, extra.getVisibility());
		records.findViewById(R.id.moreContainer).performClick();
		assertEquals(View.VISIBLE, extra.getVisibility());
		assertEquals("取得施工许可", ((TextView) extra.getChildAt(0).findViewById(R.id.project_detail_place)).getText().toString());
	}
}
