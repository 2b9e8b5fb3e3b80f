/*
 * Exercises turning a home-list bulletin into a task through ReadActivity's form. Setup removes
 * tender and project_title from every seeded bulletin, so the form has to collect them, then logs
 * in. Tests open the form with openForm, which sets the shared fields read, shown and list. They
 * fill rows by starting the editor page read asked for and handing its result back by hand, and
 * submit. After a successful submit, the user's responsible tasks are reloaded and the fields of
 * the newly created one are checked.
 */
package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.valnorel.app.R;
import com.valnorel.app.activity.EditTwoRowActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.ReadActivity;
import com.valnorel.app.activity.ResetInfoActivity;
import com.valnorel.app.activity.SelectCustomerActivity;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.TaskInfo;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFive;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Creating a business from a bulletin in ReadActivity with the customer picker. */
@RunWith(RobolectricTestRunner.class)
public class ConvertBulletinTest {

	/**
	 * read is the form, shown is home's controller and list is home's bulletin list. All three are
	 * null until openForm runs.
	 */
	private ReadActivity read;
	private ActivityController<ExhibitionActivity> shown;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		// bulletins without a project name or a tenderer, so the form asks for them
		TestBackend.start(seed -> {
			for (JsonElement b : seed.getAsJsonArray("bulletins")) {
				b.getAsJsonObject().remove("tender");
				b.getAsJsonObject().remove("project_title");
			}
		});
		TaskTesting.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	/**
	 * The toast shown after the submit click names the first thing the form still lacks.
	 */
	private void submitSays(int message) {
		AppSteps.click(read, R.id.submit_button);
		assertEquals(read.getString(message), TestBackend.toast());
	}

	/** Starts the page that read asked for a result, lets edit fill it in, and hands its result back. */
	private <A extends Activity> void edit(int row, Class<A> type, java.util.function.Consumer<A> edit) {
		// Building the page with the very intent read asked for gives it the same extras. Handing
		// back that same intent lets receiveResult match read's pending request. The page must
		// have finished, having set its result, before its result is read.
		AppSteps.click(read, row);
		Intent asked = shadowOf(read).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), asked.getComponent().getClassName());
		A page = Robolectric.buildActivity(type, asked).setup().get();
		edit.accept(page);
		assertTrue(page.isFinishing());
		shadowOf(read).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
	}

	private String text(int row) {
		// Form rows are ProjectDetailTypeFive views, and getText returns the value the row shows.
		return ((ProjectDetailTypeFive) read.findViewById(row)).getText();
	}

	/** Home's bulletin list, and its second row's 转为任务 form once its people have come. */
	private BulletinInfo openForm() throws Exception {
		shown = Robolectric.buildActivity(ExhibitionActivity.class).setup();
		ExhibitionActivity home = shown.get();
		// Menu item 1 shows the bulletin list. The wait's lambda also stores the list in the field
		// once it has rows.
		home.selectMenuItem(1);
		TestBackend.waitFor(() -> (list = (ListView) home.findViewById(R.id.tender_list_view)) != null && AppSteps.rows(list) > 0);
		list.getAdapter().getView(1, null, list).findViewById(R.id.custom_ll_convert_bulletin).performClick();
		read = AppSteps.follow(ReadActivity.class);
		// chargePersons is private, so it is read by reflection. The form counts as ready only
		// once people have loaded, submit is shown and the project title row is clickable.
		java.lang.reflect.Field persons = ReadActivity.class.getDeclaredField("chargePersons");
		persons.setAccessible(true);
		TestBackend.waitFor(() -> persons.get(read) != null && read.findViewById(R.id.submit_button).isShown()
				&& read.findViewById(R.id.project_title).hasOnClickListeners());
		// The bulletin behind row 1 is returned, so task fields can be compared with it after
		// submit.
		return (BulletinInfo) list.getAdapter().getItem(1);
	}

	private void chooseZhangWei() {
		AppSteps.click(read, R.id.responsible_person);
		ListView people = (ListView) read.findViewById(R.id.charge_person_list).findViewById(R.id.list_view);
		people.getAdapter().getView(0, null, people).performClick(); // 张伟
		// btn_right confirms the person list after the first entry has been ticked.
		AppSteps.tap(read.findViewById(R.id.charge_person_list).findViewById(R.id.btn_right));
	}

	private void chooseFirstCustomer() throws Exception {
		AppSteps.click(read, R.id.tender_amount);
		SelectCustomerActivity customers = AppSteps.follow(SelectCustomerActivity.class);
		ListView names = (ListView) customers.findViewById(R.id.customer_list_view);
		// The seed holds three customers, and the list is ready only when all three are in the
		// adapter.
		TestBackend.waitFor(() -> names.getAdapter() != null && names.getAdapter().getCount() == 3);
		names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
		AppSteps.click(customers, R.id.titlebar_saveorfinish);
	}

	/** Submits the form and finds, in the user's 负责 tasks, the one it created. */
	private TaskInfo.Responsible submitted(String name) throws Exception {
		AppSteps.click(read, R.id.submit_button);
		// read finishing is the sign the submit succeeded. Only then is the task list reloaded
		// into mine.
		TestBackend.waitFor(read::isFinishing);
		List<TaskInfo.Responsible> mine = new ArrayList<>();
		BusinessManager.getInstance().bulletinModule().reloadResponsible(1, 1, mine::addAll, null);
		TestBackend.waitFor(() -> !mine.isEmpty());
		// If no task has that name, get() throws and the test fails there.
		return mine.stream().filter(t -> name.equals(t.name)).findFirst().get();
	}

	/** The form's contact row, dragged left almost the width of its delete strip, stays open once let go. */
	@Test
	public void aContactRowDraggedFarLeftStaysOpen() throws Exception {
		openForm();
		ListView contacts = (ListView) read.findViewById(R.id.contact_list);
		AppSteps.layOut(read);
		View row = contacts.getChildAt(0);
		// The drag starts 10 pixels in from the list's right edge, halfway down the first row.
		float x = contacts.getWidth() - 10;
		float y = row.getTop() + row.getHeight() / 2;
		// The x steps are 10, 100 and 195 pixels left of the start, with the release at 195. This
		// is 5 short of the 200 scroll asserted below, so the slide must finish the rest.
		float[] xs = {x, x - 10, x - 100, x - 195, x - 195};
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first event is DOWN, the last UP and the rest MOVE, 50 ms apart. Every move is 6
			// pixels lower than the down.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			contacts.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, xs[i], i == 0 ? y : y + 6, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the slide's frames
		assertEquals(200, row.getScrollX());
	}

	@Test
	public void aTaskKeepsTheDateAndMethodTheFormShows() throws Exception {
		// Only the name, customer and person are filled, so the release date and bid method reach
		// the task from the bulletin. The dates are compared by their first 10 characters, the
		// yyyy-MM-dd part.
		BulletinInfo bulletin = openForm();
		edit(R.id.project_title, ResetInfoActivity.class, page -> {
			((EditText) page.findViewById(R.id.input_field)).setText("北山街景观照明投标");
			AppSteps.click(page, R.id.confirm_button);
		});
		chooseFirstCustomer();
		chooseZhangWei();
		TaskInfo.Responsible task = submitted("北山街景观照明投标");
		assertEquals(bulletin.released.substring(0, 10), task.published.substring(0, 10));
		assertEquals(bulletin.method, task.method);
	}

	@Test
	public void aBulletinBecomesATaskOnceTheFormIsComplete() throws Exception {
		BulletinInfo bulletin = openForm();
		ExhibitionActivity home = shown.get();

		// Submitting the untouched form must first ask for the project name.
		submitSays(R.string.please_enter_the_project_name);
		edit(R.id.project_title, ResetInfoActivity.class, page -> {
			// Confirming an empty name shows a toast and keeps the page open. Only the second
			// confirm, with text, finishes it, which edit then asserts.
			AppSteps.click(page, R.id.confirm_button);
			assertEquals(page.getString(R.string.please_enter_the_project_name), TestBackend.toast());
			((EditText) page.findViewById(R.id.input_field)).setText("深圳污水管网投标");
			AppSteps.click(page, R.id.confirm_button);
		});
		assertEquals("深圳污水管网投标", text(R.id.project_title));
		edit(R.id.budget, ResetInfoActivity.class, page -> {
			((EditText) page.findViewById(R.id.input_field)).setText("8000000");
			AppSteps.click(page, R.id.confirm_button);
		});
		assertEquals("8000000", text(R.id.budget));

		submitSays(R.string.please_enter_the_bid_size);
		AppSteps.click(read, R.id.tender_amount);
		SelectCustomerActivity customers = AppSteps.follow(SelectCustomerActivity.class);
		ListView names = (ListView) customers.findViewById(R.id.customer_list_view);
		TestBackend.waitFor(() -> names.getAdapter() != null && names.getAdapter().getCount() == 3);
		EditText search = (EditText) customers.findViewById(R.id.customer_search_view);
		// Searching "hang" narrows the three customers to one.
		search.setText("hang");
		assertEquals(1, names.getAdapter().getCount());
		search.setText("杭州");
		// Saving with only typed text and no row chosen is refused with a warning. Choosing the
		// row fills in the full name, and saving then finishes the page.
		AppSteps.click(customers, R.id.titlebar_saveorfinish);
		assertEquals(customers.getString(R.string.search_customer_warning), TestBackend.toast());
		names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
		assertEquals("杭州市城市建设投资集团", search.getText().toString());
		AppSteps.click(customers, R.id.titlebar_saveorfinish);
		assertTrue(customers.isFinishing());
		assertEquals("杭州市城市建设投资集团", text(R.id.tender_amount));

		submitSays(R.string.please_select_the_responsible_person);
		AppSteps.click(read, R.id.location);
		ListView choices = (ListView) read.findViewById(R.id.location_select).findViewById(R.id.listView);
		// The location picker reuses one list: the first choice picks a province, the second its
		// city, and only then is the picker hidden.
		choices.performItemClick(null, 0, 0); // the first province, then its first city
		choices.performItemClick(null, 0, 0);
		assertEquals(View.GONE, read.findViewById(R.id.location_select).getVisibility());
		AppSteps.click(read, R.id.bid_method);
		choices.performItemClick(null, 0, 0);
		assertEquals(View.GONE, read.findViewById(R.id.location_select).getVisibility());
		AppSteps.click(read, R.id.released);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 2 is March and the row shows 2026-03-05 once the
		// posted work has run.
		date.updateDate(2026, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.settle(0);
		assertEquals("2026-03-05", text(R.id.released));

		chooseZhangWei();
		AppSteps.click(read, R.id.participate_person);
		ListView others = (ListView) read.findViewById(R.id.participate_personnel_list).findViewById(R.id.list_view);
		// Two people are offered as participants; choosing the first gives the task its one
		// participant_id.
		assertEquals(2, others.getAdapter().getCount());
		others.getAdapter().getView(0, null, others).performClick();
		AppSteps.tap(read.findViewById(R.id.participate_personnel_list).findViewById(R.id.btn_right));

		// 暂无联系人 only while the form has no contact: the bulletin's own one swiped away, then one added
		View noContact = read.findViewById(R.id.read_contact_listview_null);
		assertFalse(noContact.isShown());
		ListView contacts = (ListView) read.findViewById(R.id.contact_list);
		// Deleting the bulletin's own contact leaves 0 contacts, which is when the placeholder
		// appears.
		contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.contact_delete_area).performClick();
		assertEquals(0, contacts.getAdapter().getCount());
		assertTrue(noContact.isShown());
		edit(R.id.contact_add_row, EditTwoRowActivity.class, page -> {
			((EditText) page.findViewById(R.id.first_edit)).setText("王经理");
			((EditText) page.findViewById(R.id.second_edit)).setText("12345");
			AppSteps.click(page, R.id.button_confirm);
		});
		assertEquals(1, contacts.getAdapter().getCount());
		assertFalse(noContact.isShown());
		// The added contact's number 12345 is rejected with the format toast, so the contact is
		// opened again and mended.
		submitSays(R.string.contact_number_incorrect_format);
		// the new contact's number mended
		contacts.performItemClick(null, 0, 0);
		// This editor is started by an item click rather than a row click, so the result is handed
		// back by hand instead of through edit.
		Intent asked = shadowOf(read).getNextStartedActivityForResult().intent;
		EditTwoRowActivity page = Robolectric.buildActivity(EditTwoRowActivity.class, asked).setup().get();
		((EditText) page.findViewById(R.id.second_edit)).setText("13912345678");
		AppSteps.click(page, R.id.button_confirm);
		shadowOf(read).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		((EditText) read.findViewById(R.id.remark)).setText("资格预审");

		TaskInfo.Responsible task = submitted("深圳污水管网投标");
		// The task keeps the chosen customer, the bulletin's id, the remark as requirements, the
		// picked date, one participant and one contact.
		assertEquals("杭州市城市建设投资集团", task.enterprise_name);
		assertEquals(bulletin.id, task.bulletin_id);
		assertEquals("资格预审", task.requirements);
		assertTrue(task.published.startsWith("2026-03-05"));
		assertEquals(1, task.participant_ids.size());
		assertEquals(1, task.contacter_ids.size());

		shown.pause().resume(); // back on the list
		// After home resumes, row 1, the converted bulletin, shows converted_text.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(home.getString(R.string.converted_text), ((TextView) row.findViewById(R.id.item_fragment_child_desc_tv)).getText().toString());
	}
}
