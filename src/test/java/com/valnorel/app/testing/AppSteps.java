package com.valnorel.app.testing;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorel.app.R;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.shadows.ShadowToast;

/** Steps the area tests share: logging in through the user module, tapping, the last toast. */
public final class AppSteps {

	private AppSteps() {
	}

	/** Formal login through the user module, as the login page sends it. */
	public static void login(String user, String password) throws Exception {
		final AtomicBoolean done = new AtomicBoolean();
		BusinessManager.getInstance().userModule().login("demo", user, password, new ModuleCallback.VoidCallback() {
			@Override
			public void onSuccess() {
				done.set(true);
			}
		}, new ModuleCallback.ErrorCallback() {
			@Override
			public void onError(int errorCode) {
				throw new AssertionError("login failed: " + errorCode);
			}
		});
		TestBackend.waitFor(done::get);
	}

	/** Trial login by mobile number, as the trial login page sends it. */
	public static void loginTrial(String mobile, String password) throws Exception {
		final AtomicBoolean done = new AtomicBoolean();
		BusinessManager.getInstance().userModule().loginTemporary(mobile, password, new ModuleCallback.VoidCallback() {
			@Override
			public void onSuccess() {
				done.set(true);
			}
		}, null);
		TestBackend.waitFor(done::get);
	}

	private static long lastClick;

	/** A tap, a while after the last one (the rows' ClickThrottle ignores taps within 500 ms). */
	public static void click(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	public static void tap(android.view.View view) {
		long wait = lastClick + 510 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		lastClick = System.currentTimeMillis();
		view.performClick();
	}

	/** The text of the latest toast, MessageHelper's (toast_layout) or a plain one. */
	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null || toast.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
	}
}
