package com.valnorel.app.bulletins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;


import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Test support for the bulletin screens: following openPage. */
final class BulletinTesting {

	private BulletinTesting() {
	}

	/** The Intent of the page that the app opened last (openPage starts it from the application). */
	static Intent nextPage() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens a page through the page helper, as the app does, and builds the Activity it starts. */
	static <T extends Activity> T open(Define.KEY_PAGEID page, Map<String, Object> params, Class<T> type) {
		GlobalStore.getPageHelper().openPage(page, params);
		return start(nextPage(), type);
	}

	/** The rows a list shows, without its header and footer views. */
	static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static <T extends Activity> T start(Intent intent, Class<T> type) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
