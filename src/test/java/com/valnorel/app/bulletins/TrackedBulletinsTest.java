/*
 * Covers a project's tracked-bulletin list and its detail, the bulletin module's saving of search
 * history and first bulletins to a local file, logout clearing them, and the responsible-project
 * tracking tab. Every test starts the backend and logs in first; tearDown stops the backend and
 * then resets the modules through the test helpers. fetch turns the module's asynchronous
 * bulletinDetail call into a blocking read, and its results build the list passed to the
 * tracked-bulletin page. The save test marks the app's process as background so that pausing a
 * page writes the module state, then reads the written file back.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.BulletinDetailActivity;
import com.valnorel.app.activity.BulletinListActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.ResponsibleProjectDetailActivity;
import com.valnorel.app.activity.SearchHomeActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.BulletinModule;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.common.Utility;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A project's tracked bulletins, and the search history and first bulletins saved across starts. */
@RunWith(RobolectricTestRunner.class)
public class TrackedBulletinsTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		TestBackend.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() throws Exception {
		TestBackend.stop();
		AppSteps.freshModules();
	}

	/**
	 * The one-element array carries the callback's result out of the anonymous class; the error
	 * callback is null, so a failed fetch never fills the array.
	 */
	private static BulletinInfo fetch(String source, String id) throws Exception {
		BulletinInfo[] out = new BulletinInfo[1];
		BusinessManager.getInstance().bulletinModule().bulletinDetail(false, source, id, new ModuleCallback.BulletinInfoCallback() {
			@Override
			public void onSuccess(BulletinInfo info) {
				out[0] = info;
			}
		}, null);
		TestBackend.waitFor(() -> out[0] != null);
		return out[0];
	}

	@Test
	public void trackedListRowOpensTheBulletinWithItsContent() throws Exception {
		List<BulletinInfo> tracked = new ArrayList<BulletinInfo>();
		tracked.add(fetch("bulletin", "1001"));
		tracked.add(fetch("bulletin", "1002"));
		Map<String, Object> params = new HashMap<String, Object>();
		// The page takes the bulletin kind under "Type" and the already fetched bulletins under
		// "BulletinList", one row each.
		params.put("Type", "010001");
		params.put("BulletinList", tracked);
		BulletinListActivity list = AppSteps.open(Define.KEY_PAGEID.PAGE_BULLETIN_LIST, params, BulletinListActivity.class);
		LinearLayout rows = (LinearLayout) list.findViewById(R.id.bulletinlist_container);
		assertEquals(2, rows.getChildCount());
		// Rows follow the fetch order, so row 1 is bulletin 1002 and shows its opening time in the
		// source text.
		assertEquals("开标时间： 2024-06-16 09:30", ((TextView) rows.getChildAt(1).findViewById(R.id.sourceText)).getText().toString());
		rows.getChildAt(1).performClick();
		BulletinDetailActivity detail = AppSteps.follow(BulletinDetailActivity.class);
		TextView content = (TextView) detail.findViewById(R.id.bulletintdetail_content);
		// The detail page loads its content after opening, so the test waits for text before
		// checking it.
		TestBackend.waitFor(() -> content.getText().length() > 0);
		assertTrue(content.getText().toString().contains("办公楼装修项目"));
	}

	@Test
	public void searchHistoryAndFirstTwentyBulletinsAreSavedWhenThePagePauses() throws Exception {
		// bulletinList hands back the module's own list, so clearing and filling it here sets what
		// gets saved.
		List<BulletinInfo> shown = BusinessManager.getInstance().bulletinModule().bulletinList();
		shown.clear();
		// Twenty-five stubs, b0 to b24, make the twenty-item cap visible: only b0 to b19 should be
		// written.
		for (int i = 0; i < 25; i++) {
			BulletinInfo bulletin = new BulletinInfo();
			bulletin.id = "b" + i;
			shown.add(bulletin);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", 0);
		GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SEARCH_HOME, params);
		org.robolectric.android.controller.ActivityController<SearchHomeActivity> hall =
				Robolectric.buildActivity(SearchHomeActivity.class, AppSteps.nextPage()).setup();
		EditText input = (EditText) hall.get().findViewById(R.id.et_search_input);
		input.setText("学校");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The modules save when the app leaves the foreground, as BaseActivity.onPause checks.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = RuntimeEnvironment.getApplication().getPackageName();
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		// Pausing while the process is marked as background triggers the save into bulletin.json.
		hall.pause();
		Map<String, Object> saved = Utility.readLocalFile("bulletin.json");
		assertEquals("学校", ((List<?>) saved.get("searchHomeHistory")).get(0));
		List<?> bulletins = (List<?>) saved.get("bulletinList");
		assertEquals(20, bulletins.size());
		// Index 19 holding b19 confirms the first twenty were saved in order.
		assertEquals("b19", ((BulletinInfo) bulletins.get(19)).id);

		// the folder is shared: a file put in its place that holds a type not of the app is not read
		Map<String, Object> foreign = new HashMap<String, Object>();
		// A File value is outside the types the app writes, so reading the file must yield null
		// instead of a map.
		foreign.put("searchHomeHistory", new ArrayList<Object>(Collections.singletonList(new File("学校"))));
		Utility.writeLocalFile("bulletin.json", foreign);
		assertNull(Utility.readLocalFile("bulletin.json"));
	}

	@Test
	public void logoutClearsHistoriesAndFirstPages() throws Exception {
		ExhibitionActivity home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		// Selecting drawer row 1 loads the first page of bulletins, twenty items, into the module.
		home.selectMenuItem(1);
		BulletinModule bulletins = BusinessManager.getInstance().bulletinModule();
		TestBackend.waitFor(() -> bulletins.bulletinList().size() == 20);
		// Only the keyword 学校 is given; the callbacks do nothing because the test needs only the
		// history entry the search adds.
		bulletins.searchBulletin(1, "bulletin", 1, null, null, null, null, null, "学校", null, null, list -> { }, code -> { });
		assertTrue(bulletins.searchHomeHistory().contains("学校"));
		boolean[] out = new boolean[1];
		// Logout reports success through its first callback; the flag lets the wait see it.
		BusinessManager.getInstance().userModule().logout(() -> out[0] = true, null);
		TestBackend.waitFor(() -> out[0]);
		assertTrue(bulletins.searchHomeHistory().isEmpty());
		assertTrue(bulletins.bulletinList().isEmpty());
	}

	@Test
	public void trackTabShowsTheBulletinsQualificationAndUnfoldsIt() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		// "id" picks the project and "from" tells the page where it was opened from.
		params.put("id", 1);
		params.put("from", 1);
		ResponsibleProjectDetailActivity page = AppSteps.open(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, params, ResponsibleProjectDetailActivity.class);
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.tabandvp_tabcontainer);
		// The tab strip fills after the project loads; the third tab is the tracking tab.
		TestBackend.waitFor(() -> tabs.getChildCount() == 3);
		tabs.getChildAt(2).performClick();
		TextView[] text = new TextView[1];
		// The lookup repeats inside the wait because the tab's content may be inflated only after
		// the tab click.
		TestBackend.waitFor(() -> (text[0] = (TextView) page.findViewById(R.id.tv_project_investment_info)) != null
				&& text[0].getText().length() > 0);
		assertTrue(text[0].isShown());
		assertEquals("具有相应资质的独立法人", text[0].getText().toString());
		page.findViewById(R.id.rl_project_extra_info).performClick();
		// Tapping the extra-info row lifts the line limit, Integer.MAX_VALUE meaning no cap.
		assertEquals(Integer.MAX_VALUE, text[0].getMaxLines());
	}
}
