package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ContactProjectDetailActivity;
import com.valnorel.app.activity.CustomerContactActivity;
import com.valnorel.app.activity.CustomerDetailActivity;
import com.valnorel.app.activity.CustomerEditActivity;
import com.valnorel.app.activity.NewCustomerActivity;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * New customer, customer detail (dial, edit, delete) and a customer's contacts, each page opened
 * through the page helper as the list opens it, against the backend stand-in with a formal user.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerPagesTest {

	@Before
	public void setUp() throws Exception {
		ContactsTesting.startLoggedIn();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	@Test
	public void newCustomerChecksNameThenCreates() throws Exception {
		GlobalStore.getPageHelper().openPage(KEY_PAGEID.PAGE_NEW_CUSTOMER, null);
		NewCustomerActivity page = Robolectric.buildActivity(NewCustomerActivity.class).setup().get();
		View submit = page.findViewById(R.id.customer_submit_button);
		submit.performClick();
		assertEquals(page.getString(R.string.pls_input_enterprise_name), ShadowToast.getTextOfLatestToast());
		ContactsTesting.type(page, R.id.customer_name_field, "温州港");
		submit.performClick();
		assertEquals(page.getString(R.string.enterprise_name_tip), ShadowToast.getTextOfLatestToast());
		ContactsTesting.type(page, R.id.customer_name_field, "温州港务集团");
		ContactsTesting.type(page, R.id.phone_field, "0577-88000000");
		submit.performClick();
		TestBackend.waitFor(() -> page.isFinishing());
		assertEquals(6, GlobalStore.getPageHelper().getPageState());
	}

	@Test
	public void detailDialsEditsAndDeletes() throws Exception {
		CustomerDetailActivity detail = openDetail("2");
		TextView count = (TextView) detail.findViewById(R.id.customer_contact_count);
		TestBackend.waitFor(() -> "1个".equals(count.getText().toString()));
		detail.findViewById(R.id.detail_phone).performClick();
		detail.findViewById(R.id.customer_detail_bottom_operation).findViewById(R.id.bottom_ok_button).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0574-87002000", dial.getData().toString());

		detail.findViewById(R.id.titlebar_sync).performClick();
		CustomerEditActivity edit = ContactsTesting.build(detail, CustomerEditActivity.class);
		ContactsTesting.type(edit, R.id.edit_name, "");
		edit.findViewById(R.id.business_edit_save).performClick();
		assertEquals(edit.getString(R.string.enterprise_name_empty_message), ShadowToast.getTextOfLatestToast());
		ContactsTesting.type(edit, R.id.edit_name, "宁波市交通运输局机关");
		edit.findViewById(R.id.business_edit_save).performClick();
		TestBackend.waitFor(() -> edit.isFinishing());
		assertEquals(13, GlobalStore.getPageHelper().getPageState());

		detail.findViewById(R.id.titlebar_more).performClick();
		TestBackend.waitFor(() -> detail.isFinishing());
		assertEquals(6, GlobalStore.getPageHelper().getPageState());
	}

	@Test
	public void customerContactsFilterOpenAndDial() throws Exception {
		CustomerDetailActivity detail = openDetail("1");
		TextView count = (TextView) detail.findViewById(R.id.customer_contact_count);
		TestBackend.waitFor(() -> "2个".equals(count.getText().toString()));
		count.performClick();
		CustomerContactActivity contacts = ContactsTesting.build(detail, CustomerContactActivity.class);
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		((EditText) contacts.findViewById(R.id.edit_query)).setText("林");
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.contact_call_icon_image).performClick();
		contacts.findViewById(R.id.bottom_operation_view).findViewById(R.id.bottom_ok_button).performClick();
		Intent dial = shadowOf(contacts).getNextStartedActivity();
		assertEquals("tel:13911110002", dial.getData().toString());

		shadowOf(list).performItemClick(0);
		ContactProjectDetailActivity opened = ContactsTesting.build(contacts, ContactProjectDetailActivity.class);
		ContactInfo.Contact shown = (ContactInfo.Contact) GlobalStore.getPageHelper()
				.getPageParams(KEY_PAGEID.PAGE_CONTACT_DETAIL).get("data");
		assertEquals("林芳", shown.name);
		assertTrue(opened != null);
	}

	private CustomerDetailActivity openDetail(String id) {
		EnterpriseInfo.Enterprise enterprise = new EnterpriseInfo.Enterprise();
		enterprise.id = id;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("data", enterprise);
		GlobalStore.getPageHelper().openPage(KEY_PAGEID.PAGE_CUSTOMER_DETAIL, params);
		return Robolectric.buildActivity(CustomerDetailActivity.class).setup().get();
	}
}
