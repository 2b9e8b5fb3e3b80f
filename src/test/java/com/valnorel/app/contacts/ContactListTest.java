/*
 * Drives the contacts section reached from the drawer: pinyin ordering and the letter side bar,
 * the title search and its no-result text, select-and-delete, the tab the section reopens on, and
 * the drawer's contact count. Each test starts the backend and logs in through the contacts
 * helpers, with a longer list for the side-bar test, and tearDown stops it. Row names are read
 * from list items after the header views, and the drawer count from a group view built fresh from
 * the left menu's adapter. Deletion runs as a sequence: enter select mode, try with nothing
 * checked, check a row, confirm, then see the list shrink from six to five.
 */
package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ContactProjectDetailActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.NewContactActivity;
import com.valnorel.app.activity.SearchActivity;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ContactCheckAdapter;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contacts section from the drawer: the list, its A–Z side bar, search, bulk delete, the drawer count. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	private static String name(ListView list, int row) {
		// Header views come first in the list, so the data row index is shifted by their count.
		return ((ContactInfo.Contact) list.getItemAtPosition(row + list.getHeaderViewsCount())).name;
	}

	@Test
	public void listIsInPinyinOrderAndTheSideBarJumpsToALetter() throws Exception {
		ContactsTesting.startLoggedInWithLongLists();
		ExhibitionActivity home = ContactsTesting.contactsSection();
		ListView list = ContactsTesting.rows(home, R.id.lv_contact_list, 20);
		// Four names in pinyin order: Chen, Huang, Lin, Wu, by surname initials C, H, L, W.
		assertEquals("陈明", name(list, 0));
		assertEquals("黄涛", name(list, 1));
		assertEquals("林芳", name(list, 2));
		assertEquals("吴刚", name(list, 3));

		// a letter brings its first row just below the tab strip, for a later letter and for the first
		assertEquals("林芳", ((ContactInfo.Contact) ContactsTesting.jump(home, R.id.sidrbar_contact_list, list, "L")).name);
		// The chosen letter also shows in the overlay dialog while jumping.
		assertEquals("L", ((TextView) home.findViewById(R.id.dialog_contact)).getText().toString());
		assertEquals("陈明", ((ContactInfo.Contact) ContactsTesting.jump(home, R.id.sidrbar_contact_list, list, "C")).name);
		// a letter no one has keeps the list still
		ContactCheckAdapter rows = (ContactCheckAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// getPositionForSection gives -1 for a letter no contact starts with, which is what keeps
		// the list in place.
		assertEquals(-1, rows.getPositionForSection('A'));
	}

	@Test
	public void searchFromTheTitleFindsAContactAndOpensIt() throws Exception {
		ContactsTesting.startLoggedIn();
		ExhibitionActivity home = ContactsTesting.contactsSection();
		ContactsTesting.rows(home, R.id.lv_contact_list, 6);
		// The search for 林 expects exactly one result row.
		ListView results = ContactsTesting.search(home, "林", 1);
		assertTrue(results.isShown());
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		ContactProjectDetailActivity detail = AppSteps.follow(ContactProjectDetailActivity.class);
		TextView name = (TextView) detail.findViewById(R.id.contact_detail_top_name);
		TestBackend.waitFor(() -> "林芳".equals(name.getText().toString()));

		// a search that finds no one says so in words that fit a contact search
		SearchActivity page = (SearchActivity) results.getContext();
		ContactsTesting.enter(page, "无此人");
		ViewGroup none = (ViewGroup) page.findViewById(R.id.middle_alllayout);
		TestBackend.waitFor(() -> none.getVisibility() == View.VISIBLE);
		// The no-result text must not speak of bulletins (公告).
		assertFalse(((TextView) none.getChildAt(0)).getText().toString().contains("公告"));
	}

	@Test
	public void bulkDeleteAsksForAChoiceThenDeletesTheCheckedContact() throws Exception {
		ContactsTesting.startLoggedIn();
		ExhibitionActivity home = ContactsTesting.contactsSection();
		ListView list = ContactsTesting.rows(home, R.id.lv_contact_list, 6);
		home.findViewById(R.id.titlebar_sync).performClick();
		// titlebar_sync and then home_right_bidding_agency_button put the list into select mode,
		// which shows ly_layout.
		home.findViewById(R.id.home_right_bidding_agency_button).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.ly_layout).getVisibility());
		// the title bar's right text (取消), search and more buttons, each in its own place
		AppSteps.layOut(home);
		Rect[] places = new Rect[3];
		int[] ids = {R.id.titlebar_saveorfinish, R.id.titlebar_more, R.id.titlebar_search};
		for (int i = 0; i < 3; i++) {
			assertTrue(home.findViewById(ids[i]).isShown());
			places[i] = AppSteps.place(home.findViewById(ids[i]));
		}
		assertFalse(Rect.intersects(places[0], places[1]) || Rect.intersects(places[1], places[2])
				|| Rect.intersects(places[0], places[2]));
		// The side bar is hidden while select mode is on.
		assertEquals(View.GONE, home.findViewById(R.id.sidrbar_contact_list).getVisibility());

		home.findViewById(R.id.btn_right_action).performClick();
		// With nothing checked, the delete action only shows a toast.
		assertEquals(home.getString(R.string.toast_empty_select), TestBackend.toast());

		// Adapter view at header count + 2 is the third contact in order, 林芳.
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list); // 林芳
		AppSteps.tap(row.findViewById(R.id.contact_check_box));
		home.findViewById(R.id.btn_right_action).performClick();
		View confirm = home.findViewById(R.id.view_contact_delete_confirm);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		AppSteps.tap(confirm.findViewById(R.id.delete_confirm_ok_button));
		// The helper waits for the list to drop to five rows after the confirm.
		ContactsTesting.rows(home, R.id.lv_contact_list, 5);
		assertEquals(View.GONE, home.findViewById(R.id.ly_layout).getVisibility());
		// With 林芳 gone, 吴刚 moves up to index 2 and select mode has ended.
		assertEquals("吴刚", name(list, 2));
	}

	/** Left on its customers tab, the section opens on its contacts tab in a new home, and + there adds a contact. */
	@Test
	public void aNewHomeOpensTheContactsTabWhereAddMakesAContact() throws Exception {
		ContactsTesting.startLoggedIn();
		// Switching the first home to its customers tab leaves that state behind for the next home
		// built.
		ContactsTesting.customersTab(ContactsTesting.contactsSection());
		ExhibitionActivity home = ContactsTesting.contactsSection();
		while (AppSteps.nextPage() != null) {
			// forgets the pages opened so far
		}
		home.findViewById(R.id.titlebar_sync).performClick();
		// In the new home, the referee button on the contacts tab opens the new-contact page.
		home.findViewById(R.id.home_right_referee_button).performClick();
		assertEquals(NewContactActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
	}

	@Test
	public void drawerCountsTheContactsOfAFormalUser() throws Exception {
		ContactsTesting.startLoggedIn();
		ExhibitionActivity home = ContactsTesting.contactsSection();
		ExpandableListView menu = (ExpandableListView) home.findViewById(R.id.leftmenu_expand_group);
		// The drawer's text counts the six contacts this formal user has.
		TestBackend.waitFor(() -> "6个联系人".equals(count(menu)));
	}

	@Test
	public void trialUserGetsNoContactCountNorList() throws Exception {
		ContactsTesting.start();
		// A null user name with the trial password logs in as a trial user, who gets no contact
		// list.
		TestBackend.login(null, "trial123");
		ExhibitionActivity home = ContactsTesting.contactsSection();
		assertNull(home.findViewById(R.id.lv_contact_list));
		// The pause gives any count request time to land, so the blank text below means none was
		// filled in.
		TestBackend.settle(300);
		assertEquals("", count((ExpandableListView) home.findViewById(R.id.leftmenu_expand_group)));
	}

	private static String count(ExpandableListView menu) {
		// Group 6 of the left menu carries the contacts count; its view is built from the adapter,
		// not taken from the screen.
		View row = menu.getExpandableListAdapter().getGroupView(6, false, null, menu);
		return ((TextView) row.findViewById(R.id.count_text)).getText().toString();
	}
}
