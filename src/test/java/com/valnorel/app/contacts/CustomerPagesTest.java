/*
 * Drives the customers tab of the contacts section and the customer pages from the drawer, as a
 * logged-in user would. It covers the list with its side bar and search, new-customer checks, and
 * the customer detail's fold mark, dialling, edit and delete. It also covers a customer's own
 * contact list, with filtering, dialling, opening a contact and deleting selected rows. The tests
 * check toasts, dialled numbers, drawn pixels, the page helper's state and the page params handed
 * to detail pages. The helpers at the bottom reach the customers tab, open a seeded customer's
 * detail by id, and compare an ImageView's bitmap with a drawable resource.
 */
package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valnorel.app.R;
import com.valnorel.app.activity.ContactProjectDetailActivity;
import com.valnorel.app.activity.CustomerContactActivity;
import com.valnorel.app.activity.CustomerDetailActivity;
import com.valnorel.app.activity.CustomerEditActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.NewCustomerActivity;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.module.contact.EnterpriseAdapter;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The customers tab of the contacts section (list, side bar, search), new customer, customer detail
 * (dial, edit, delete) and a customer's contacts, reached from the drawer with a formal user.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerPagesTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from the seeded backend with one logged-in session; tests that need
		// longer lists start again on top of it.
		ContactsTesting.startLoggedIn();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	@Test
	public void customerListHasItsSideBarAndSearchOpensACustomer() throws Exception {
		ContactsTesting.startLoggedInWithLongLists(); // in place of setUp's start
		ExhibitionActivity home = customers();
		// 17 rows are the 3 seeded customers plus the 14 added under Z.
		ListView list = ContactsTesting.rows(home, R.id.listview_customer, 17);
		assertEquals("杭州市城市建设投资集团", customer(list, 0).getName());
		// each row counts the customer's contacts
		View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// A row's count reads the count label, a colon, then the number of contacts followed by 人.
		assertEquals(home.getString(R.string.contacts_customer_count) + ":2人", ((TextView) first.findViewById(R.id.contact_item_count)).getText().toString());

		// a letter brings its first row just below the tab strip, for a later letter and for the first
		assertEquals(customer(list, 1).getName(), ((EnterpriseInfo.Enterprise) ContactsTesting.jump(home, R.id.sidrbar_customer, list, "N")).getName());
		assertEquals(customer(list, 0).getName(), ((EnterpriseInfo.Enterprise) ContactsTesting.jump(home, R.id.sidrbar_customer, list, "H")).getName());
		// The list wraps its adapter because of its header, so the section lookup is made on the
		// wrapped EnterpriseAdapter.
		EnterpriseAdapter rows = (EnterpriseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// A letter with no customers gives -1 rather than the position of a nearby section.
		assertEquals(-1, rows.getPositionForSection('A'));

		// The search is expected to show exactly one row for this keyword, and its results list
		// must be on screen.
		ListView results = ContactsTesting.search(home, "宁波", 1);
		assertTrue(results.isShown());
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		AppSteps.follow(CustomerDetailActivity.class);
		// The detail page gets its customer through the page helper's params under "data";
		// searching for this keyword is expected to open customer 2.
		EnterpriseInfo.Enterprise shown = (EnterpriseInfo.Enterprise) GlobalStore.getPageHelper()
				.getPageParams(KEY_PAGEID.PAGE_CUSTOMER_DETAIL).get("data");
		assertEquals("2", shown.id);
	}

	@Test
	public void newCustomerChecksNameThenCreates() throws Exception {
		NewCustomerActivity page = newCustomer();
		View submit = page.findViewById(R.id.customer_submit_button);
		// The name is checked first when empty, then again for the name tip on a short name, and
		// only a full name with a phone is sent.
		AppSteps.tap(submit);
		assertEquals(page.getString(R.string.pls_input_enterprise_name), TestBackend.toast());
		ContactsTesting.type(page, R.id.customer_name_field, "温州港");
		AppSteps.tap(submit);
		assertEquals(page.getString(R.string.enterprise_name_tip), TestBackend.toast());
		ContactsTesting.type(page, R.id.customer_name_field, "温州港务集团");
		ContactsTesting.type(page, R.id.phone_field, "0577-88000000");
		AppSteps.tap(submit);
		TestBackend.waitFor(() -> page.isFinishing());
		// A created customer leaves the page helper's state at 6.
		assertEquals(6, GlobalStore.getPageHelper().getPageState());
	}

	@Test
	public void newCustomerWithABadPhoneIsRefusedByTheServer() throws Exception {
		NewCustomerActivity page = newCustomer();
		ContactsTesting.type(page, R.id.customer_name_field, "温州港务集团");
		// A phone with no digits passes the page's own checks and is refused only by the server,
		// so the test waits for the mismatch toast.
		ContactsTesting.type(page, R.id.phone_field, "电话");
		AppSteps.tap(page.findViewById(R.id.customer_submit_button));
		String refused = page.getString(R.string.mismatch_phone);
		TestBackend.waitFor(() -> refused.equals(TestBackend.toast()));
		assertFalse(page.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void detailFoldsDialsAndEdits() throws Exception {
		// Customer 2 is expected to show a contact count of one.
		CustomerDetailActivity detail = openDetail("2", "1个");
		// the top's fold mark reads 展开, and 收起 once the details are shown, as the contact detail's marks
		ImageView fold = (ImageView) detail.findViewById(R.id.customer_top_arrow);
		assertTrue(shows(fold, R.drawable.contact_detail_folded));
		// Tapping the header unfolds the details and changes the mark's bitmap.
		AppSteps.tap(detail.findViewById(R.id.customer_top_header_layout));
		assertTrue(shows(fold, R.drawable.contact_detail_unfolded));

		// The call button is touched, then the bottom popup's OK button dials.
		AppSteps.touch(detail, detail.findViewById(R.id.contact_detail_phone_item_callbutton));
		AppSteps.tap(detail.findViewById(R.id.customer_detail_bottom_operation).findViewById(R.id.bottom_ok_button));
		assertEquals("tel:0574-87002000", AppSteps.dialled());

		AppSteps.tap(detail.findViewById(R.id.titlebar_sync));
		CustomerEditActivity edit = AppSteps.follow(CustomerEditActivity.class);
		// An empty name is refused before any request; the filled name and new phone are then
		// saved.
		ContactsTesting.type(edit, R.id.edit_name, "");
		AppSteps.tap(edit.findViewById(R.id.business_edit_save));
		assertEquals(edit.getString(R.string.enterprise_name_empty_message), TestBackend.toast());
		ContactsTesting.type(edit, R.id.edit_name, "宁波市交通运输局机关");
		ContactsTesting.type(edit, R.id.phone_number, "0574-87002001");
		AppSteps.tap(edit.findViewById(R.id.business_edit_save));
		TestBackend.waitFor(() -> edit.isFinishing());
		// A saved customer edit leaves the page helper's state at 13.
		assertEquals(13, GlobalStore.getPageHelper().getPageState());
		// Resuming the detail makes it load the customer again, so the new phone number can
		// appear.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail); // back on the detail
		TextView phone = (TextView) detail.findViewById(R.id.contact_detail_phone_item_number);
		TestBackend.waitFor(() -> "0574-87002001".equals(phone.getText().toString()));
	}

	@Test
	public void deleteIsRefusedWhileTheCustomerHasContacts() throws Exception {
		CustomerDetailActivity detail = openDetail("2", "1个");
		// The delete is refused while contacts remain, and the detail stays open.
		AppSteps.tap(detail.findViewById(R.id.titlebar_more));
		String refused = detail.getString(R.string.delete_enterprise_tips);
		TestBackend.waitFor(() -> refused.equals(TestBackend.toast()));
		assertFalse(detail.isFinishing());

		AtomicReference<Object> gone = new AtomicReference<Object>();
		// Contact 3 is removed through the business module directly; once the customer has no
		// contacts, the same tap deletes it.
		BusinessManager.getInstance().bulletinModule().contacterDelete(new ArrayList<Object>(Arrays.asList("3")),
				contacts -> gone.set(contacts), null);
		TestBackend.waitFor(() -> gone.get() != null);
		AppSteps.tap(detail.findViewById(R.id.titlebar_more));
		TestBackend.waitFor(() -> detail.isFinishing());
		// A deleted customer leaves the page helper's state at 6, as a created one does.
		assertEquals(6, GlobalStore.getPageHelper().getPageState());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void customerContactsFilterOpenAndDial() throws Exception {
		CustomerDetailActivity detail = openDetail("1", "2个");
		// the card's count shows on the screen: its place holds more than one colour
		Bitmap picture = AppSteps.picture(detail);
		Rect count = AppSteps.place(detail.findViewById(R.id.customer_contact_count));
		Set<Integer> colours = new HashSet<Integer>();
		// The scan runs along the count view's horizontal middle; a single colour there would mean
		// only background was drawn.
		for (int x = count.left; x < count.right; x++) {
			colours.add(picture.getPixel(x, count.centerY()));
		}
		assertTrue(colours.size() > 1);
		AppSteps.touch(detail, detail.findViewById(R.id.customer_contact_count));
		// Touching the count opens this customer's contacts, and two are expected for customer 1.
		CustomerContactActivity contacts = AppSteps.follow(CustomerContactActivity.class);
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		((EditText) contacts.findViewById(R.id.edit_query)).setText("林");
		assertEquals(1, list.getAdapter().getCount());
		// populateItems lays out the rows, so getChildAt(0) returns a real row to tap.
		shadowOf(list).populateItems();
		AppSteps.tap(list.getChildAt(0).findViewById(R.id.contact_call_icon_image));
		AppSteps.tap(contacts.findViewById(R.id.bottom_operation_view).findViewById(R.id.bottom_ok_button));
		assertEquals("tel:13911110002", AppSteps.dialled());

		// Clicking the filtered row opens the contact detail, which receives that contact under
		// "data".
		shadowOf(list).performItemClick(0);
		ContactProjectDetailActivity opened = AppSteps.follow(ContactProjectDetailActivity.class);
		ContactInfo.Contact shown = (ContactInfo.Contact) GlobalStore.getPageHelper()
				.getPageParams(KEY_PAGEID.PAGE_CONTACT_DETAIL).get("data");
		assertEquals("林芳", shown.name);
		assertTrue(opened != null);
	}

	@Test
	public void customerContactsSelectAndDelete() throws Exception {
		CustomerDetailActivity detail = openDetail("1", "2个");
		AppSteps.tap(detail.findViewById(R.id.customer_contact_count));
		CustomerContactActivity contacts = AppSteps.follow(CustomerContactActivity.class);
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		// The title-bar menu's bidding agency button switches the page into selection, showing the
		// search panel with its delete button.
		AppSteps.tap(contacts.findViewById(R.id.titlebar_sync));
		AppSteps.tap(contacts.findViewById(R.id.right_popup).findViewById(R.id.home_right_bidding_agency_button));
		assertEquals(View.VISIBLE, contacts.findViewById(R.id.search_panel).getVisibility());
		// With nothing checked, delete only shows a toast.
		AppSteps.tap(contacts.findViewById(R.id.button_search_location));
		assertEquals(contacts.getString(R.string.contact_message_not_select), TestBackend.toast());

		shadowOf(list).populateItems();
		// Row 1's name is kept so that the test can check that the unchecked contact is the one
		// left.
		String kept = ((ContactInfo.Contact) list.getItemAtPosition(1)).name;
		list.getChildAt(0).findViewById(R.id.contact_check_box).performClick();
		AppSteps.tap(contacts.findViewById(R.id.button_search_location));
		// The delete goes through only after its confirmation's OK button is tapped, and the list
		// reloads to one row.
		AppSteps.tap(contacts.findViewById(R.id.delete_confirm).findViewById(R.id.delete_confirm_ok_button));
		TestBackend.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(kept, ((ContactInfo.Contact) list.getItemAtPosition(0)).name);
		// A delete from a customer's contacts leaves the page helper's state at 14.
		assertEquals(14, GlobalStore.getPageHelper().getPageState());
	}

	private static boolean shows(ImageView view, int picture) {
		// Compares pixels with sameAs against the decoded resource; a drawable that is not a
		// BitmapDrawable fails with a ClassCastException.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(view.getResources(), picture));
	}

	/** The new-customer page, from the customers tab's title-bar menu. */
	private static NewCustomerActivity newCustomer() {
		ExhibitionActivity home = customers();
		// The same menu ids as on the contacts tab open the new-customer page when the customers
		// tab is showing.
		home.findViewById(R.id.titlebar_sync).performClick();
		home.findViewById(R.id.home_right_referee_button).performClick();
		return AppSteps.follow(NewCustomerActivity.class);
	}

	/** The customers tab of the contacts section. */
	private static ExhibitionActivity customers() {
		ExhibitionActivity home = ContactsTesting.contactsSection();
		ContactsTesting.customersTab(home);
		return home;
	}

	private static EnterpriseInfo.Enterprise customer(ListView list, int row) {
		// Offsets by the header count, so row 0 is the first customer.
		return (EnterpriseInfo.Enterprise) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	/** The customer's detail page, opened from the customer list and shown with its contact count. */
	private static CustomerDetailActivity openDetail(String id, String contactCount) throws Exception {
		// With the plain seed the customer list holds exactly 3 rows, which the loop walks to find
		// the id.
		ListView list = ContactsTesting.rows(customers(), R.id.listview_customer, 3);
		for (int row = 0; row < 3; row++) {
			if (id.equals(customer(list, row).id)) {
				int position = row + list.getHeaderViewsCount();
				// The row view built by getView goes to the list's item listener as a tap would.
				list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
			}
		}
		CustomerDetailActivity detail = AppSteps.follow(CustomerDetailActivity.class);
		TextView count = (TextView) detail.findViewById(R.id.customer_contact_count);
		// the count becomes tappable once the detail is shown, which is a request of its own
		TestBackend.waitFor(() -> contactCount.equals(count.getText().toString()) && count.hasOnClickListeners());
		return detail;
	}
}
