package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.CompanySelectView;
import com.valnorel.app.module.contact.ItemSelectedListener;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** C6: the new-contact page's company picker lists the customers and hands the picked one back. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelectViewTest {

	@Before
	public void setUp() throws Exception {
		ContactsTesting.startLoggedIn();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	@Test
	public void listsCustomersAndReturnsThePickedOne() throws Exception {
		CompanySelectView view = new CompanySelectView(App.getContext());
		AtomicReference<Object> picked = new AtomicReference<Object>();
		view.setCompanySelectListener(new ItemSelectedListener() {
			@Override
			public void onItemSelected(Object object) {
				picked.set(object);
			}
		});
		view.setData(21);
		view.show();
		ListView list = (ListView) view.findViewById(R.id.company_select_listview);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		shadowOf(list).performItemClick(2);
		ContactInfo.Company company = (ContactInfo.Company) picked.get();
		assertEquals("3", company.id);
		assertEquals("南京市第一医院", company.name);
		assertEquals(View.GONE, view.getVisibility());
	}
}
