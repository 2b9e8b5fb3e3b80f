/*
 * Drives the login pages against TestBackend. Each test starts the backend from the seed,
 * sometimes edited, clears the stored session and opens a page. It then types into the fields and
 * checks toasts, popups, the next page opened and UserModule's login state. Server replies arrive
 * asynchronously, so their results are awaited with TestBackend.waitFor or waitForToast, while
 * validation toasts made on the page are read at once. tearDown stops the backend so the next test
 * starts fresh.
 */
package com.valnorel.app.account;

import static com.valnorel.app.testing.AppSteps.click;
import static com.valnorel.app.testing.AppSteps.dialled;
import static com.valnorel.app.testing.AppSteps.follow;
import static com.valnorel.app.testing.TestBackend.toast;
import static com.valnorel.app.testing.AppSteps.open;
import static com.valnorel.app.account.AccountTestSupport.popupMessage;
import static com.valnorel.app.account.AccountTestSupport.text;
import static com.valnorel.app.account.AccountTestSupport.type;
import static com.valnorel.app.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.LoginActivity;
import com.valnorel.app.activity.LoginTemporaryActivity;
import com.valnorel.app.activity.RegisterActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserModule;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** Formal login, trial login, and calling customer service from the trial user's mask. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Obtained once from the BusinessManager singleton; the login state it reports is what each
	 * test asserts.
	 */
	private final UserModule users = BusinessManager.getInstance().userModule();

	private LoginActivity loginPage(Consumer<JsonObject> seed) throws Exception {
		AccountTestSupport.startBackend(seed);
		// Clears any stored session so the page opens logged out.
		DataSource.getInstance().clearSession();
		return open(Define.KEY_PAGEID.PAGE_LOGIN, null, LoginActivity.class);
	}

	private void formalLogin(LoginActivity page, String password) throws Exception {
		type(page, R.id.edit_company, "demo");
		type(page, R.id.edit_username, "zhangwei");
		type(page, R.id.edit_password, password);
		click(page, R.id.login);
	}

	private static Consumer<JsonObject> tenantState(final int state) {
		// Sets the state of the first entry in the seed's tenants array before the backend loads
		// it.
		return seed -> seed.getAsJsonArray("tenants").get(0).getAsJsonObject().addProperty("state", state);
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/** A session that the server no longer knows ends once: one notice, and home opened once. */
	@Test
	public void aSessionTheServerNoLongerKnowsEndsOnce() throws Exception {
		AccountTestSupport.startBackend(null);
		TestBackend.login("zhangwei", "zw123456");
		Robolectric.buildActivity(ExhibitionActivity.class).setup();
		TestBackend.settle(300);
		// Restarting the backend drops the session the app still holds, so the next request meets
		// an unknown session.
		TestBackend.stop();
		TestBackend.start(); // a server started anew knows no session
		// Drains the pages recorded so far, so startedHome and the final assertNull see only pages
		// opened after the restart.
		while (AppSteps.nextPage() != null) {
			// forgets the pages opened so far
		}
		// The count taken before the request lets the later check require exactly one new toast.
		int toasts = ShadowToast.shownToastCount();
		users.getUserDetail(null, null);
		waitForToast(App.getString2(R.string.login_expired));
		TestBackend.settle(300);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		AccountTestSupport.startedHome();
		// No second page means the expiry opened home only once.
		assertNull(AppSteps.nextPage());
	}

	@Test
	public void formalLoginOpensHomeAsAFormalUser() throws Exception {
		LoginActivity page = loginPage(null);
		// With empty fields the button is disabled; after formalLogin has typed all three it is
		// enabled.
		assertFalse(page.findViewById(R.id.login).isEnabled());
		formalLogin(page, "zw123456");
		assertTrue(page.findViewById(R.id.login).isEnabled());
		TestBackend.waitFor(page::isFinishing);

		AccountTestSupport.startedHome();
		assertTrue(users.isLogin());
		assertTrue(users.isFormalUser());
		assertEquals("张伟", users.user_info().fullname);
	}

	@Test
	public void emptyFieldsAreNamedInOrder() throws Exception {
		LoginActivity page = loginPage(null);
		// Each click names the first empty field, in the order company, user name, password, and
		// the toast is read with no wait because the check is made on the page itself.
		click(page, R.id.login);
		assertEquals(App.getString2(R.string.input_your_company), toast());
		type(page, R.id.edit_company, "demo");
		click(page, R.id.login);
		assertEquals(App.getString2(R.string.input_your_username), toast());
		type(page, R.id.edit_username, "zhangwei");
		click(page, R.id.login);
		assertEquals(App.getString2(R.string.input_your_password), toast());
		assertFalse(users.isLogin());
	}

	@Test
	public void wrongPasswordStaysOnTheLoginPage() throws Exception {
		LoginActivity page = loginPage(null);
		formalLogin(page, "wrong");
		// The failure toast comes from the server reply, so it is awaited.
		waitForToast(App.getString2(R.string.login_fail));
		assertFalse(page.isFinishing());
		assertFalse(users.isLogin());
	}

	@Test
	public void tenantStatesOtherThanTwoLeaveNoSessionAndZeroAndOneShowTheirNotice() throws Exception {
		// Indexed by state: 0 gives the closed notice, 1 the pending notice; state 3 has no
		// notice.
		int[] messages = {R.string.tenant_state_closed, R.string.tenant_state_pending};
		for (int state : new int[] {0, 1, 3}) {
			LoginActivity page = loginPage(tenantState(state));
			formalLogin(page, "zw123456");
			if (state < 2) {
				AccountTestSupport.waitForPopup();
				assertEquals(App.getString2(messages[state]), popupMessage());
			} else {
				// With no popup for state 3, the test waits until the user info reports that
				// tenant state, so the reply has been handled.
				TestBackend.waitFor(() -> users.user_info().tenant_state == state);
			}
			assertFalse("state " + state, page.isFinishing());
			assertFalse(users.isLogin());
			assertFalse(users.isFormalUser());
			// Back (from the notice, where there is one) reaches home as a guest
			page.onBackPressed();
			AccountTestSupport.startedHome();
			assertFalse(users.isLogin());
			// Closing the latest dialog and stopping the backend let the next iteration's
			// loginPage start a fresh backend with its own seed.
			ShadowDialog.getLatestDialog().dismiss();
			TestBackend.stop();
		}
	}

	@Test
	public void trialLoginOpensHomeAsATrialUser() throws Exception {
		LoginActivity formal = loginPage(null);
		click(formal, R.id.temporary_login);
		LoginTemporaryActivity page = follow(LoginTemporaryActivity.class);

		click(page, R.id.login);
		// Validation order on this page: account first, then password.
		assertEquals(App.getString2(R.string.account_address_empty), toast());
		type(page, R.id.edit_account, "13800000009");
		click(page, R.id.login);
		assertEquals(App.getString2(R.string.input_your_password), toast());

		type(page, R.id.edit_password, "wrong");
		click(page, R.id.login);
		waitForToast(App.getString2(R.string.login_fail));
		assertFalse(page.isFinishing());

		type(page, R.id.edit_password, "trial123");
		click(page, R.id.login);
		TestBackend.waitFor(page::isFinishing);
		AccountTestSupport.startedHome();
		assertTrue(users.isLogin());
		assertFalse(users.isFormalUser());
	}

	@Test
	public void expiredTrialShowsThePromptThatOpensRegisterWithThePhone() throws Exception {
		// Gives the trial_dict of the fifth seeded user a past free_period, so the trial login
		// below meets an expired trial.
		AccountTestSupport.startBackend(seed -> seed.getAsJsonArray("users").get(4).getAsJsonObject()
				.getAsJsonObject("trial_dict").addProperty("free_period", "2000-01-01"));
		DataSource.getInstance().clearSession();
		LoginTemporaryActivity page = open(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null, LoginTemporaryActivity.class);
		type(page, R.id.edit_account, "13800000009");
		type(page, R.id.edit_password, "trial123");
		click(page, R.id.login);

		View prompt = page.findViewById(R.id.promt);
		// The prompt appears only after the server reply, so its visibility is awaited.
		TestBackend.waitFor(() -> prompt.getVisibility() == View.VISIBLE);
		assertEquals(App.getString2(R.string.trial_login_expired), text(page, R.id.message_text));
		assertFalse(users.isLogin());

		click(page, R.id.ok_button);
		RegisterActivity register = follow(RegisterActivity.class);
		// Register opens with the phone field filled from the account typed on the trial page.
		assertEquals("13800000009", text(register, R.id.phone));
	}

	@Test
	public void trialUsersMaskDialsCustomerService() throws Exception {
		AccountTestSupport.startBackend(null);
		DataSource.getInstance().clearSession();
		LoginTemporaryActivity page = open(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null, LoginTemporaryActivity.class);
		type(page, R.id.edit_account, "13800000009");
		type(page, R.id.edit_password, "trial123");
		click(page, R.id.login);
		TestBackend.waitFor(page::isFinishing);
		ExhibitionActivity home = follow(ExhibitionActivity.class);
		// Menu item 1 shows the mask over home; its phone row opens a popup whose OK button dials.
		home.selectMenuItem(1);
		View mask = home.findViewById(R.id.exhibition_mask_layout);
		assertTrue(mask.isShown());
		mask.findViewById(R.id.phone_layout).performClick();
		assertTrue(mask.findViewById(R.id.popup).isShown());
		mask.findViewById(R.id.bottom_ok_button).performClick();
		// dialled returns the dialled URI as a string, so the expected value is tel: followed by
		// the service number resource.
		assertEquals("tel:" + App.getString2(R.string.call_service_tel), dialled());
	}
}
