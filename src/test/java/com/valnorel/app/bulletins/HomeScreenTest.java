/*
 * Builds ExhibitionActivity with Robolectric, as the app starts it, against a backend started in
 * setUp, then waits until the hot-word row and all four ranking lists have rows. Tests check that
 * each group of hot words fits whole on screen, the content and spacing of ranking rows, the
 * search-hall parameters set by taps, and the prompt shown after repeated group changes for a
 * guest and for a trial user.
 */
package com.valnorel.app.bulletins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.SearchHomeActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.home.HomeHotSearchLayout;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The home dashboard, reached as the app starts it: ExhibitionActivity with HomeFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * The four ranking views, indexed 0 to 3 by rows(); each holds a ListView with id listview.
	 */
	private static final int[] RANKINGS = {R.id.home_rl_ranking_bulletin, R.id.home_rl_ranking_preview,
			R.id.home_rl_ranking_bid, R.id.home_rl_ranking_retermition};

	private ExhibitionActivity home;
	private HomeHotSearchLayout words;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		// setup runs the activity through create, start and resume, so its fragment inflates and
		// asks the backend for data.
		home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		words = (HomeHotSearchLayout) home.findViewById(R.id.home_hot_search_layout);
		// Waits for all five sources, so no test reads a list that is still empty.
		TestBackend.waitFor(() -> words.getChildCount() > 0 && rows(0) > 0 && rows(1) > 0 && rows(2) > 0 && rows(3) > 0);
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/**
	 * Counts a ranking's rows; the index picks its view from RANKINGS.
	 */
	private int rows(int ranking) {
		return AppSteps.rows((ListView) home.findViewById(RANKINGS[ranking]).findViewById(R.id.listview));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void dashboardShowsHotWordsAndTheFourRankings() throws Exception {
		// a group of hot words, each whole in the one row; 换一组 shows the next group, whole as well
		assertEquals(Arrays.asList("道路改造", "医疗设备", "学校", "污水管网"), wordsShownWhole());
		// Changing the group replaces the words; the wait is on the first word of the next group.
		home.findViewById(R.id.action_home_search_grouy).performClick();
		TestBackend.waitFor(() -> "智慧城市".equals(((TextView) words.getChildAt(0)).getText().toString()));
		assertEquals(Arrays.asList("智慧城市", "园林绿化", "钢结构", "装修"), wordsShownWhole());

		ListView tenders = (ListView) home.findViewById(R.id.home_rl_ranking_bid).findViewById(R.id.listview);
		// getView with no recycled view builds the first row fresh, without scrolling the list.
		View first = tenders.getAdapter().getView(0, null, tenders);
		assertEquals("杭州市城市建设投资集团", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());

		// a proposed project's amount and count stand apart, by half a character at least
		ListView proposed = (ListView) home.findViewById(R.id.home_rl_ranking_preview).findViewById(R.id.listview);
		View row = proposed.getAdapter().getView(0, null, proposed);
		// Measured exactly 480 px wide and then laid out, so getLeft and getLayout have values.
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		row.layout(0, 0, 480, row.getMeasuredHeight());
		TextView amount = (TextView) row.findViewById(R.id.txt_budget);
		// Where the amount's text ends: left edge plus left padding plus drawn width; e.g. 10 + 4
		// + 100 = 114.
		float amountEnd = amount.getLeft() + amount.getTotalPaddingLeft() + amount.getLayout().getLineWidth(0);
		// The count label must start at least half a text size after that point; with a 24 px text
		// size, a label at 130 leaves 16, above the 12 needed.
		assertTrue(row.findViewById(R.id.txt_times_proposed).getLeft() - amountEnd >= amount.getTextSize() / 2);
	}

	/** The row's words, each as it shows whole on a phone's screen, or "cut" where it does not. */
	private List<String> wordsShownWhole() {
		// Lays out the activity first, so on-screen places and text layouts exist.
		AppSteps.layOut(home);
		Rect row = AppSteps.place(words);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < words.getChildCount(); i++) {
			TextView word = (TextView) words.getChildAt(i);
			// A word counts as whole only if it ends inside the row, takes one line, and its line
			// fits inside its width less the padding.
			boolean whole = AppSteps.place(word).right <= row.right && word.getLayout().getLineCount() == 1
					&& word.getLayout().getLineWidth(0) <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight();
			shown.add(whole ? word.getText().toString() : "cut");
		}
		return shown;
	}

	@Test
	public void hotWordOpensTheSearchHallOnIt() {
		// The second word opens the search hall on page 0 with that word as "hot".
		words.getChildAt(1).performClick();
		Intent next = AppSteps.nextPage();
		assertEquals(SearchHomeActivity.class.getName(), next.getComponent().getClassName());
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_SEARCH_HOME);
		assertEquals(0, params.get("page"));
		assertEquals("医疗设备", params.get("hot"));
	}

	@Test
	public void tilesOpenTheSearchHallOnTheirPage() {
		// The third tile opens the search hall with "page" set to 3.
		home.findViewById(R.id.ll_page3).performClick();
		assertEquals(SearchHomeActivity.class.getName(), AppSteps.nextPage().getComponent().getClassName());
		assertEquals(3, GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_SEARCH_HOME).get("page"));
	}

	@Test
	public void guestGetsTheLoginPromptAfterFiveChanges() throws Exception {
		View change = home.findViewById(R.id.action_home_search_grouy);
		// Five changes leave the prompt hidden; the sixth shows the login prompt.
		for (int i = 0; i < 5; i++) {
			change.performClick();
		}
		View prompt = home.findViewById(R.id.exhibition_home_hot_prompt_layout);
		assertTrue(prompt.getVisibility() != View.VISIBLE);
		change.performClick();
		assertEquals(View.VISIBLE, prompt.getVisibility());
		assertEquals(home.getString(R.string.prompt_login), ((TextView) prompt.findViewById(R.id.prompt_txt)).getText().toString());
	}

	@Test
	public void provinceRowSearchesTheHallByLocation() {
		ListView provinces = (ListView) home.findViewById(R.id.home_rl_ranking_bulletin).findViewById(R.id.listview);
		View row = provinces.getAdapter().getView(0, null, provinces);
		// A province row opens the hall on page 2 with a location code that transtateLocation
		// turns back into the row's province name.
		provinces.performItemClick(row, 0, 0);
		Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_SEARCH_HOME);
		assertEquals(2, params.get("page"));
		assertEquals(((TextView) row.findViewById(R.id.txt_name_province)).getText().toString(),
				Utility.transtateLocation((String) params.get("location")));
	}

	@Test
	public void trialUserIsPromptedToBecomeFormalAfterFiveChanges() throws Exception {
		// Logs in as a trial user before building the activity, so the page starts as that user.
		TestBackend.login(null, "trial123");
		ExhibitionActivity trial = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		View change = trial.findViewById(R.id.action_home_search_grouy);
		// Six changes show the prompt asking for more details.
		for (int i = 0; i < 6; i++) {
			change.performClick();
		}
		View prompt = trial.findViewById(R.id.exhibition_home_hot_prompt_layout);
		assertEquals(View.VISIBLE, prompt.getVisibility());
		assertEquals(trial.getString(R.string.prompt_perfect_detail2), ((TextView) prompt.findViewById(R.id.prompt_txt)).getText().toString());
		// The prompt's action shows the mask layout and starts no other page.
		prompt.findViewById(R.id.action_txt).performClick();
		assertEquals(View.VISIBLE, trial.findViewById(R.id.exhibition_mask_layout).getVisibility());
		assertEquals(null, AppSteps.nextPage());
	}
}
