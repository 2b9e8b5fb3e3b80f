package com.valnorel.app.bulletins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorel.app.R;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

	/** The latest toast's text, from MessageHelper's own toast view or a plain toast. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
		return view != null ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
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
