package com.valnorel.app.projects;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.activity.ReadActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Creating a business from a bulletin in ReadActivity (T11, its start). */
@RunWith(RobolectricTestRunner.class)
public class ConvertBulletinTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TaskTesting.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() throws Exception {
		TaskTesting.stop();
	}

	/** The page opens before the charge persons arrive (it once crashed then) and refuses an empty project name. */
	@Test
	public void theReadPageLoadsAndAsksForTheProjectName() throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("data", "1006");
		params.put("from", 0);
		params.put("search", false);
		ReadActivity read = TaskTesting.open(Define.KEY_PAGEID.PAGE_READ, params, ReadActivity.class);
		java.lang.reflect.Field persons = ReadActivity.class.getDeclaredField("chargePersons");
		persons.setAccessible(true);
		TestBackend.waitFor(() -> persons.get(read) != null && read.findViewById(R.id.submit_button).isShown());
		TaskTesting.tap(read.findViewById(R.id.submit_button));
		assertEquals(read.getString(R.string.please_enter_the_project_name), TestBackend.toast());
		TaskTesting.tap(read.findViewById(R.id.responsible_person));
		assertEquals(View.VISIBLE, read.findViewById(R.id.charge_person_list).getVisibility());
	}
}
