/*
 * Drives the contact detail, edit and new-contact pages through their own taps, as a user reaches
 * them from the contacts section, and checks the results. The checks look at the toasts, the
 * dialled number, the page helper's state and the contact list read back from TestBackend. Each
 * test starts from the seeded backend with a fresh login and stops it afterwards. openDetail walks
 * the seeded contact list to reach a detail page. findContact asks the business module for the
 * current list, so a saved change is checked on the server side rather than on the screen.
 */
package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ContactEditActivity;
import com.valnorel.app.activity.ContactProjectDetailActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.NewContactActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Contact detail (dial, delete), edit and new contact, each opened from the contacts section as
 * the user opens it, against the backend stand-in with a formal user.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {

	@Before
	public void setUp() throws Exception {
		// Each test gets its own seeded backend and a logged-in session, so changes made by one
		// test never carry into the next.
		ContactsTesting.startLoggedIn();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	@Test
	public void detailShowsContactAndDialsItsPhone() throws Exception {
		ContactProjectDetailActivity detail = openDetail("1");
		TextView name = (TextView) detail.findViewById(R.id.contact_detail_top_name);
		// The detail loads its contact asynchronously, so the test waits for the seeded name
		// before reading the phone rows.
		TestBackend.waitFor(() -> "陈明".equals(name.getText().toString()));
		ViewGroup phones = (ViewGroup) detail.findViewById(R.id.contact_detail_phone_container);
		// The call button is touched rather than tapped; the confirmation popup must then be
		// visible, and its OK button is what dials.
		AppSteps.touch(detail, phones.getChildAt(0).findViewById(R.id.contact_detail_phone_item_callbutton));
		View popup = detail.findViewById(R.id.contactdetail_phone_popup);
		assertEquals(View.VISIBLE, popup.getVisibility());
		AppSteps.tap(popup.findViewById(R.id.bottom_ok_button));
		assertEquals("tel:13911110001", AppSteps.dialled());
	}

	@Test
	public void deleteFromDetailRemovesContactAndAsksListReload() throws Exception {
		ContactProjectDetailActivity detail = openDetail("2");
		TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.contact_detail_top_name)).length() > 0);
		// On the detail page the title bar's more button deletes at once, with no confirmation
		// step.
		AppSteps.tap(detail.findViewById(R.id.titlebar_more));
		// The activity finishes only after the server answers the delete successfully.
		TestBackend.waitFor(() -> detail.isFinishing());
		// The page helper's shared state is expected to be 4 after a delete; the test's name reads
		// this as the list being asked to reload.
		assertEquals(4, GlobalStore.getPageHelper().getPageState());
		assertNull(findContact("林芳"));
	}

	@Test
	public void deleteWithNoAnswerHidesTheLoadingAndKeepsTheDetail() throws Exception {
		ContactProjectDetailActivity detail = openDetail("2");
		TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.contact_detail_top_name)).length() > 0);
		// The base URL is a static field that every request reads, so it is saved here and
		// restored in the finally block. Later steps and tearDown then reach TestBackend again
		// even when waitFor throws.
		String server = Define.BASE_URL;
		Define.BASE_URL = "http://127.0.0.1:1"; // no answer: the delete fails with no message
		try {
			AppSteps.tap(detail.findViewById(R.id.titlebar_more));
			// A failed request still has to take the loading view away, and the detail must stay
			// open.
			TestBackend.waitFor(() -> detail.findViewById(R.id.contactdetail_loading).getVisibility() == View.GONE);
		} finally {
			Define.BASE_URL = server;
		}
		assertFalse(detail.isFinishing());
	}

	@Test
	public void editChecksNameAndPhonesThenSavesBirthdateSummaryAndPhone() throws Exception {
		ContactProjectDetailActivity detail = openDetail("3");
		TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.contact_detail_top_name)).length() > 0);
		// The title bar's sync button on the detail opens the edit page for the same contact.
		AppSteps.tap(detail.findViewById(R.id.titlebar_sync));
		ContactEditActivity edit = AppSteps.follow(ContactEditActivity.class);
		// The edit page is pre-filled from the contact, birthdate included.
		assertEquals("1985-06-03", ((TextView) edit.findViewById(R.id.contactedit_birthdate)).getText().toString());

		ContactsTesting.type(edit, R.id.contactedit_name, "");
		AppSteps.tap(edit.findViewById(R.id.contactedit_button_save));
		assertEquals(edit.getString(R.string.message_contactedit_empty_name), TestBackend.toast());

		ContactsTesting.type(edit, R.id.contactedit_name, "黄涛涛");
		// With a name given, the next check to fail is the phone check, so both phone boxes are
		// empty at this point. The final assertion then expects the number typed into the second
		// box to be stored as the first phone number.
		ContactsTesting.type(edit, R.id.contactedit_phone1, "");
		AppSteps.tap(edit.findViewById(R.id.contactedit_button_save));
		assertEquals(edit.getString(R.string.message_contactedit_empty_phonenumber), TestBackend.toast());
		ContactsTesting.type(edit, R.id.contactedit_phone2, "13911113333");
		ContactsTesting.type(edit, R.id.contactedit_summary, "老客户");
		AppSteps.tap(edit.findViewById(R.id.contactedit_birthdate));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so (1990, 0, 2) is saved as "1990-01-02".
		picker.updateDate(1990, 0, 2);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending work, so whatever the picker's button posted has run
		// before the save is tapped.
		ContactsTesting.shadowLooperIdle();
		AppSteps.tap(edit.findViewById(R.id.contactedit_button_save));
		TestBackend.waitFor(() -> edit.isFinishing());
		// After a saved edit the page helper's state is expected to be 9.
		assertEquals(9, GlobalStore.getPageHelper().getPageState());
		// The edit is read back from the server's contact list, not from the page.
		ContactInfo.Contact saved = findContact("黄涛涛");
		assertEquals("1990-01-02", saved.birthdate);
		assertEquals("老客户", saved.summary);
		assertEquals("13911113333", saved.phone_number_1);
	}

	@Test
	public void editOfAContactWithNoCompanyIsRefused() throws Exception {
		// Contact 6 is seeded without a company, and saving it is refused before any request is
		// sent.
		ContactProjectDetailActivity detail = openDetail("6");
		TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.contact_detail_top_name)).length() > 0);
		AppSteps.tap(detail.findViewById(R.id.titlebar_sync));
		ContactEditActivity edit = AppSteps.follow(ContactEditActivity.class);
		AppSteps.tap(edit.findViewById(R.id.contactedit_button_save));
		assertEquals(edit.getString(R.string.message_contactedit_empty_enterprise), TestBackend.toast());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void newContactChecksFieldsAndSendsPickedCompanyGenderAndBirthdate() throws Exception {
		ExhibitionActivity home = ContactsTesting.contactsSection();
		home.findViewById(R.id.titlebar_sync).performClick();
		home.findViewById(R.id.home_right_referee_button).performClick();
		NewContactActivity page = AppSteps.follow(NewContactActivity.class);
		View submit = page.findViewById(R.id.submitButton);

		// An empty form is refused for the name first, then for the company, then for the phone,
		// so each field is filled only after its message has been seen.
		AppSteps.tap(submit);
		assertEquals(page.getString(R.string.input_contact_name), TestBackend.toast());
		ContactsTesting.type(page, R.id.name_field, "孙悦");
		AppSteps.tap(submit);
		assertEquals(page.getString(R.string.enterprise_name_cannot_empty), TestBackend.toast());

		AppSteps.tap(page.findViewById(R.id.enterprise_layout));
		View companies = page.findViewById(R.id.company_select_view);
		assertEquals(View.VISIBLE, companies.getVisibility());
		ListView list = (ListView) companies.findViewById(R.id.company_select_listview);
		// The company list fills from the server; the test waits for at least two rows before
		// picking position 1.
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		shadowOf(list).performItemClick(1);
		// Picking a company closes the chooser and shows the company name on the form.
		assertEquals(View.GONE, companies.getVisibility());
		assertEquals("宁波市交通运输局", ((TextView) page.findViewById(R.id.nickname_1_text)).getText().toString());
		AppSteps.tap(submit);
		assertEquals(page.getString(R.string.pls_input_phone), TestBackend.toast());

		AppSteps.tap(page.findViewById(R.id.gender_layout));
		// This popup button sets the gender that is later saved as "F".
		AppSteps.tap(page.findViewById(R.id.buttom_sex_pop).findViewById(R.id.btn_album));
		AppSteps.tap(page.findViewById(R.id.return2_sex_row_layout));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// With zero-based months, (1988, 10, 9) is saved as "1988-11-09".
		picker.updateDate(1988, 10, 9);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ContactsTesting.shadowLooperIdle();
		// Only the second phone box is filled, and the saved contact is expected to have it as
		// phone_number_1.
		ContactsTesting.type(page, R.id.phone_two_field, "13922220000");
		ContactsTesting.type(page, R.id.email_field, "sy@mail.example");
		AppSteps.tap(submit);
		TestBackend.waitFor(() -> page.isFinishing());
		// A created contact leaves the page helper's state at 4, the same as after a delete.
		assertEquals(4, GlobalStore.getPageHelper().getPageState());

		ContactInfo.Contact saved = findContact("孙悦");
		assertEquals("F", saved.gender);
		assertEquals("1988-11-09", saved.birthdate);
		assertEquals("13922220000", saved.phone_number_1);
		assertEquals("宁波市交通运输局", saved.enterprise_name);
	}

	@Test
	public void newContactWithABadEmailIsRefusedByTheServer() throws Exception {
		ExhibitionActivity home = ContactsTesting.contactsSection();
		home.findViewById(R.id.titlebar_sync).performClick();
		home.findViewById(R.id.home_right_referee_button).performClick();
		NewContactActivity page = AppSteps.follow(NewContactActivity.class);
		ContactsTesting.type(page, R.id.name_field, "孙悦");
		AppSteps.tap(page.findViewById(R.id.enterprise_layout));
		ListView list = (ListView) page.findViewById(R.id.company_select_listview);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		shadowOf(list).performItemClick(1);
		ContactsTesting.type(page, R.id.phone_two_field, "13922220000");
		ContactsTesting.type(page, R.id.email_field, "sy-at-mail");
		AppSteps.tap(page.findViewById(R.id.submitButton));
		String refused = page.getString(R.string.mismatch_email);
		// The email is refused by the server, not by the page, so the toast arrives asynchronously
		// and is waited for.
		TestBackend.waitFor(() -> refused.equals(TestBackend.toast()));
		assertFalse(page.isFinishing());
		// A refused create must leave no contact of that name on the server.
		assertNull(findContact("孙悦"));
	}

	/** The detail of the contact with that id, tapped in the contact list. */
	private static ContactProjectDetailActivity openDetail(String id) throws Exception {
		// Waits until the contact list shows the 6 seeded contacts.
		ListView list = ContactsTesting.rows(ContactsTesting.contactsSection(), R.id.lv_contact_list, 6);
		// Positions start after the header views, so getItemAtPosition returns contacts and not
		// header rows.
		for (int position = list.getHeaderViewsCount(); position < list.getAdapter().getCount(); position++) {
			if (id.equals(((ContactInfo.Contact) list.getItemAtPosition(position)).id)) {
				// getView builds a row for the position, and performItemClick passes it to the
				// list's item listener as a tap on that row would.
				list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
			}
		}
		return AppSteps.follow(ContactProjectDetailActivity.class);
	}

	/** The contact of that name as the backend now lists it, or null. */
	@SuppressWarnings("unchecked")
	private static ContactInfo.Contact findContact(String name) throws Exception {
		// Holds either the contact list or the Integer error code, whichever callback fires first.
		AtomicReference<Object> result = new AtomicReference<Object>();
		BusinessManager.getInstance().bulletinModule().contacter(new ModuleCallback.ContactListCallback() {
			@Override
			public void onSuccess(List<ContactInfo.Contact> contacts) {
				result.set(contacts);
			}
		}, new ModuleCallback.ErrorCallback() {
			@Override
			public void onError(int errorCode) {
				result.set(errorCode);
			}
		});
		// The request is asynchronous; waiting for either value keeps a backend error from hanging
		// the test.
		TestBackend.waitFor(() -> result.get() != null);
		// If the error code arrived instead of a list, this cast throws, so a backend error fails
		// the test rather than reading as "not found".
		for (ContactInfo.Contact c : (List<ContactInfo.Contact>) result.get()) {
			if (name.equals(c.name)) {
				return c;
			}
		}
		return null;
	}
}
