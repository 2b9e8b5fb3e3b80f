package com.valnorel.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/** The account tests' shared steps: the backend (optionally from an edited seed), fields, toasts, popups. */
final class AccountTestSupport {

	private AccountTestSupport() {
	}

	/** Starts the backend from stubs/server/seed.json, edited by the given change when not null. */
	static void startBackend(Consumer<JsonObject> change) throws Exception {
		TestBackend.start(change);
		// the start chain's network half, as App.onCreate is to run it
		DataSource.getInstance().init(App.getContext());
		BusinessManager.getInstance().start();
	}

	/** Home (the shell's page) was opened last. */
	static void startedHome() {
		Intent started = AppSteps.nextPage();
		assertNotNull("home not opened", started);
		assertEquals("com.valnorel.app.activity.ExhibitionActivity", started.getComponent().getClassName());
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void waitForToast(final String message) throws Exception {
		TestBackend.waitFor(() -> message.equals(TestBackend.toast()));
	}

	/** The latest popup of MessageHelper (popup_dialog layouts). */
	static Dialog lastPopup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no popup", dialog);
		return dialog;
	}

	/** Waits for a shown MessageHelper popup (not the processing dialog). */
	static void waitForPopup() throws Exception {
		TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg) != null);
	}

	static String popupMessage() {
		return ((TextView) lastPopup().findViewById(R.id.dialog_msg)).getText().toString();
	}

	static void clickPopupOk() {
		View ok = lastPopup().findViewById(R.id.btn_ok);
		ok.performClick();
	}
}
