package com.valnorel.app.bulletins;

import static org.junit.Assert.assertNull;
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
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Test support for the bulletin screens: logging in through UserModule and following openPage. */
final class BulletinTesting {

	private BulletinTesting() {
	}

	/** Formal login (tenant demo) or, with a null user, the trial login by mobile number. */
	static void login(String user, String password) throws Exception {
		final AtomicReference<Object> done = new AtomicReference<Object>();
		ModuleCallback.VoidCallback ok = new ModuleCallback.VoidCallback() {
			@Override
			public void onSuccess() {
				done.set(Boolean.TRUE);
			}
		};
		ModuleCallback.ErrorCallback failed = new ModuleCallback.ErrorCallback() {
			@Override
			public void onError(int errorCode) {
				done.set(errorCode);
			}
		};
		if (user == null) {
			BusinessManager.getInstance().userModule().loginTemporary("13800000009", password, ok, failed);
		} else {
			BusinessManager.getInstance().userModule().login("demo", user, password, ok, failed);
		}
		TestBackend.waitFor(() -> done.get() != null);
		assertNull(done.get() == Boolean.TRUE ? null : done.get());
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
