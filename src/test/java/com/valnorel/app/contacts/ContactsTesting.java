package com.valnorel.app.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valnorel.app.R;
import com.valnorel.app.activity.CustomerContactActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.SearchActivity;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.fragment.ContactContentFragment;
import com.valnorel.app.fragment.ContactFragment;
import com.valnorel.app.module.contact.SideBar;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.function.Consumer;

/** Shared steps of the contact and customer tests. */
final class ContactsTesting {

	private ContactsTesting() {
	}

	/** Backend from its seed, a clean session, then the formal manager logged in through UserModule. */
	static void startLoggedIn() throws Exception {
		start();
		TestBackend.login("zhangwei", "zw123456");
	}

	/** As startLoggedIn, with 14 more contacts and customers under Z, so that both lists run past the screen. */
	static void startLoggedInWithLongLists() throws Exception {
		start(seed -> {
			String[] names = {"赵", "舟山港务"};
			for (int list = 0; list < 2; list++) {
				JsonArray rows = seed.getAsJsonArray(list == 0 ? "contacts" : "enterprises");
				for (int i = 1; i <= 14; i++) {
					JsonObject more = rows.get(rows.size() - 1).getAsJsonObject().deepCopy();
					more.addProperty("id", 100 + i);
					more.addProperty("name", names[list] + i);
					rows.add(more);
				}
			}
		});
		TestBackend.login("zhangwei", "zw123456");
	}

	/** Backend from its seed and a clean session, with business modules made anew as in a freshly started app. */
	static void start() throws Exception {
		start(null);
	}

	/** As start, with the seed edited by the given change. */
	static void start(Consumer<JsonObject> seed) throws Exception {
		TestBackend.start(seed);
		AppSteps.freshModules();
		DataSource.getInstance().init(App.getContext());
		DataSource.getInstance().clearSession();
		BusinessManager.getInstance().start();
		ContactFragment.currentMode = 121;
		ContactContentFragment.clickEnabled = true;
		CustomerContactActivity.itemClickEnabled = true;
	}

	/** Home, its drawer opened from the title bar and row 6 (contacts) tapped, as the user reaches it. */
	static ExhibitionActivity contactsSection() {
		ExhibitionActivity home = Robolectric.buildActivity(ExhibitionActivity.class).setup().get();
		home.findViewById(R.id.titlebar_back).performClick();
		home.selectMenuItem(6);
		shadowLooperIdle();
		return home;
	}

	/** The contacts section's fragment, which holds the tab strip over its two lists. */
	static ContactFragment section(ExhibitionActivity home) {
		return (ContactFragment) home.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof ContactFragment).findFirst().get();
	}

	/** The customers tab of the contacts section, tapped. */
	static void customersTab(ExhibitionActivity home) {
		section(home).tagPager.findViewById(1).performClick(); // the tabs' view ids are their page indexes
		shadowLooperIdle();
	}

	/**
	 * The letter touched on the side bar, then the row that the user sees first: the first whose top
	 * is at or below the bottom of the tab strip, under which the list runs. The window keeps the
	 * test display's size, as a change of size would keep the list's old place.
	 */
	static Object jump(ExhibitionActivity home, int barId, ListView list, String letter) {
		touchLetter((SideBar) home.findViewById(barId), letter);
		int stripBottom = AppSteps.place(section(home).tagPager.findViewById(R.id.tagandvp_titlecontainer)).bottom;
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppSteps.place(list.getChildAt(i)).top >= stripBottom) {
				return list.getItemAtPosition(list.getFirstVisiblePosition() + i);
			}
		}
		return null;
	}

	/** The title bar's search from a contacts section page, for the keyword, once it lists that many rows. */
	static ListView search(ExhibitionActivity home, String keyword, int count) throws Exception {
		home.findViewById(R.id.titlebar_more).performClick();
		SearchActivity search = AppSteps.follow(SearchActivity.class);
		enter(search, keyword);
		return rows(search, R.id.list_view, count);
	}

	/** The keyword typed into the search page's box and sent from the keyboard. */
	static void enter(SearchActivity search, String keyword) {
		EditText input = (EditText) search.findViewById(R.id.et_search_input);
		input.setText(keyword);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Waits until the list shows that many rows besides its header and footers. */
	static ListView rows(Activity page, int listId, int count) throws Exception {
		ListView[] list = new ListView[1];
		TestBackend.waitFor(() -> (list[0] = (ListView) page.findViewById(listId)) != null && list[0].getAdapter() != null
				&& AppSteps.rows(list[0]) == count);
		return list[0];
	}

	/** Types into the edit box of a ContactEditTypeOne/Two field, focused first as a tap on it does. */
	static void type(Activity page, int fieldId, String text) {
		android.view.View field = page.findViewById(fieldId);
		EditText edit = (EditText) field.findViewById(R.id.contact_edit_type_one_edittext);
		if (edit == null) {
			edit = (EditText) field.findViewById(R.id.contact_edit_type_two_edittext);
		}
		edit.requestFocus();
		shadowOf(page).setCurrentFocus(edit);
		edit.setText(text);
	}

	/** A finger put down on the side bar at that letter. */
	static void touchLetter(SideBar bar, String letter) {
		float y = (Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		shadowLooperIdle();
	}

	static void shadowLooperIdle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
