package com.valnorel.app.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.TestBackend;

import org.robolectric.Robolectric;


/** Shared steps of the contact and customer tests. */
final class ContactsTesting {

	private ContactsTesting() {
	}

	/** Backend from its seed, a clean session, then the formal manager logged in through UserModule. */
	static void startLoggedIn() throws Exception {
		TestBackend.start();
		DataSource.getInstance().init(App.getContext());
		DataSource.getInstance().clearSession();
		BusinessManager.getInstance().start();
		TestBackend.login("zhangwei", "zw123456");
	}

	/** Builds the page the given activity just started, as the system would. */
	static <T extends Activity> T build(Activity from, Class<T> page) {
		shadowLooperIdle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(page, next).setup().get();
	}

	/** Types into the edit box of a ContactEditTypeOne/Two field. */
	static void type(Activity page, int fieldId, String text) {
		android.view.View field = page.findViewById(fieldId);
		EditText edit = (EditText) field.findViewById(R.id.contact_edit_type_one_edittext);
		if (edit == null) {
			edit = (EditText) field.findViewById(R.id.contact_edit_type_two_edittext);
		}
		edit.setText(text);
	}

	static void shadowLooperIdle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
