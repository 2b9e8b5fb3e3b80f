package com.valnorel.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnorel.app.R;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ModuleCallback;
import com.valnorel.app.custom.ClickThrottle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support: the backend replacement on a free port of this machine, with the app pointed at it,
 * and a wait that runs the main looper while Volley's threads answer.
 */
public final class TestBackend {

	private TestBackend() {
	}

	/**
	 * Starts the backend from its seed data and points Define.BASE_URL (and HELP_URL) at it. The click
	 * throttle forgets the last test's clicks, as a freshly started app has none; the app's local
	 * files go to the external storage, mounted as on a phone.
	 */
	public static int start() throws Exception {
		return start(null);
	}

	/** Starts the backend from stubs/server/seed.json, edited by the given change when not null. */
	public static int start(Consumer<JsonObject> change) throws Exception {
		System.clearProperty("backend.seed");
		if (change != null) {
			JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
					StandardCharsets.UTF_8)).getAsJsonObject();
			change.accept(seed);
			File edited = File.createTempFile("seed", ".json");
			edited.deleteOnExit();
			Files.write(edited.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
			System.setProperty("backend.seed", edited.getPath());
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		java.lang.reflect.Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		lastClick.setLong(null, 0L);
		int port = BackendServer.start(0);
		System.clearProperty("backend.seed");
		Define.BASE_URL = "http://127.0.0.1:" + port;
		Define.HELP_URL = Define.BASE_URL + "/web/app/help.html";
		return port;
	}

	public static void stop() {
		BackendServer.stop();
	}

	/** Formal login (tenant demo) through UserModule or, with a null user, the trial login by mobile number. */
	public static void login(String user, String password) throws Exception {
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
		waitFor(() -> done.get() != null);
		if (done.get() != Boolean.TRUE) {
			throw new AssertionError("login failed: " + done.get());
		}
	}

	/** The latest toast's text, from MessageHelper's own toast view or a plain toast. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
		return view != null ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Runs the main looper for a while, for requests whose answer shows as nothing new. */
	public static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
