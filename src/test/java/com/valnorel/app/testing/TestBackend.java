package com.valnorel.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import backend.BackendServer;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.custom.ClickThrottle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowEnvironment;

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
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		java.lang.reflect.Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		lastClick.setLong(null, 0L);
		int port = BackendServer.start(0);
		Define.BASE_URL = "http://127.0.0.1:" + port;
		Define.HELP_URL = Define.BASE_URL + "/web/app/help.html";
		return port;
	}

	/** start() from stubs/server/seed.json as the given change edits it. */
	public static int start(Consumer<JsonObject> change) throws Exception {
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		change.accept(seed);
		File edited = File.createTempFile("seed", ".json");
		edited.deleteOnExit();
		Files.write(edited.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("backend.seed", edited.getPath());
		try {
			return start();
		} finally {
			System.clearProperty("backend.seed");
		}
	}

	public static void stop() {
		BackendServer.stop();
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
