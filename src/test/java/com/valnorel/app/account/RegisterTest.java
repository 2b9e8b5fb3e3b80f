/*
 * Drives the trial login, registration and trial password-reset screens under Robolectric against
 * a test backend. Assertions read toasts, the backend's outbox of sent codes and the user module's
 * login state. Each test starts with a new backend, an empty session and the trial login page
 * opened in setUp, and the backend is stopped afterwards. Codes are read back from the backend by
 * phone number and typed into the captcha fields, so registration and reset can finish without a
 * real message.
 */
package com.valnorel.app.account;

import static com.valnorel.app.testing.AppSteps.click;
import static com.valnorel.app.account.AccountTestSupport.clickPopupOk;
import static com.valnorel.app.testing.AppSteps.follow;
import static com.valnorel.app.testing.TestBackend.toast;
import static com.valnorel.app.testing.AppSteps.open;
import static com.valnorel.app.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.valnorel.app.R;
import com.valnorel.app.activity.ForgetPasswordTemporaryActivity;
import com.valnorel.app.activity.LoginTemporaryActivity;
import com.valnorel.app.activity.RegisterActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserModule;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trial registration with an SMS then a voice code, and the trial password reset. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * The one phone number the registration tests type, and the key under which the backend's
	 * lastCode is looked up.
	 */
	private static final String PHONE = "13700000001";
	/**
	 * Taken from the BusinessManager singleton, so the assertions read the same user module the
	 * pages update.
	 */
	private final UserModule users = BusinessManager.getInstance().userModule();
	/**
	 * Opened fresh in setUp; tests either click from it into registration or the reset page, or
	 * type credentials into it directly.
	 */
	private LoginTemporaryActivity trialLogin;

	@Before
	public void setUp() throws Exception {
		// Started before the session is cleared and the page opened, so any request the page makes
		// reaches this test's backend.
		AccountTestSupport.startBackend(null);
		// Drops any session an earlier test left, so pages start as a guest and isLogin starts
		// false.
		DataSource.getInstance().clearSession();
		trialLogin = open(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null, LoginTemporaryActivity.class);
	}

	@After
	public void tearDown() {
		// Stopping after every test lets the next setUp start a new backend with an empty outbox.
		TestBackend.stop();
	}

	/**
	 * Fills every field but the captcha; the email is a parameter so registerFieldChecks can pass
	 * an empty one and stop at the email checks.
	 */
	private void fill(RegisterActivity page, String email) {
		type(page, R.id.nickname, "刘洋");
		type(page, R.id.username, "远景建设");
		type(page, R.id.phone, PHONE);
		type(page, R.id.password, "ly123456");
		type(page, R.id.email, email);
	}

	@Test
	public void registerWithSmsThenVoiceCodeLogsInAsATrialUser() throws Exception {
		click(trialLogin, R.id.register);
		RegisterActivity page = follow(RegisterActivity.class);
		fill(page, "liuyang@example.com");

		// The first send goes out by SMS, and the button turning disabled shows the page has
		// started its countdown.
		click(page, R.id.send_code);
		TestBackend.waitFor(() -> BackendServer.outbox().size() == 1);
		assertEquals("sms", BackendServer.outbox().get(0).channel);
		TestBackend.waitFor(() -> !page.findViewById(R.id.send_code).isEnabled());

		// A second tap during the countdown asks in a popup; OK sends a second code on the voice
		// channel, which lands at index 1 of the outbox.
		click(page, R.id.send_code);
		clickPopupOk();
		TestBackend.waitFor(() -> BackendServer.outbox().size() == 2);
		assertEquals("voice", BackendServer.outbox().get(1).channel);

		// lastCode gives the newest code for the phone, here the voice one.
		type(page, R.id.captcha, BackendServer.lastCode(PHONE));
		click(page, R.id.register_button);
		// The page finishes and home is started, and the account it logs in is a trial user, not a
		// formal one.
		TestBackend.waitFor(page::isFinishing);
		AccountTestSupport.startedHome();
		assertTrue(users.isLogin());
		assertFalse(users.isFormalUser());
		assertEquals("刘洋", users.user_info().fullname);
		assertEquals(PHONE, users.user_info().mobile_phone_number);
	}

	@Test
	public void registerFieldChecks() throws Exception {
		// Opened directly, with no trial login step, so the checks run on a blank form.
		RegisterActivity page = open(Define.KEY_PAGEID.PAGE_REGISTER, null, RegisterActivity.class);
		// With the phone empty, sending a code is refused before any request.
		click(page, R.id.send_code);
		assertEquals(App.getString2(R.string.please_enter_your_phone_number), toast());
		// The nickname check comes before the others on an empty form.
		click(page, R.id.register_button);
		assertEquals(App.getString2(R.string.please_enter_your_nickname), toast());
		// An empty email gets past the nickname, username, phone and password checks and stops at
		// the email one.
		fill(page, "");
		click(page, R.id.register_button);
		assertEquals(App.getString2(R.string.please_your_email_address), toast());
		type(page, R.id.email, "liuyang.example.com");
		click(page, R.id.register_button);
		assertEquals(App.getString2(R.string.e_mail_format_is_incorrect), toast());
		// Waits a little, then shows that none of the refused taps reached the backend or logged
		// anyone in.
		TestBackend.settle(200);
		assertFalse(users.isLogin());
		assertTrue(BackendServer.outbox().isEmpty());
	}

	@Test
	public void wrongCodeKeepsTheRegisterPage() throws Exception {
		RegisterActivity page = open(Define.KEY_PAGEID.PAGE_REGISTER, null, RegisterActivity.class);
		fill(page, "liuyang@example.com");
		// No code was sent in this test, so the backend has issued none that could match this one.
		type(page, R.id.captcha, "000000");
		click(page, R.id.register_button);
		// Waits for the failure toast; the page must stay open and nobody is logged in.
		TestBackend.waitFor(() -> toast() != null);
		assertFalse(page.isFinishing());
		assertFalse(users.isLogin());
	}

	@Test
	public void forgottenTrialPasswordIsResetByCode() throws Exception {
		click(trialLogin, R.id.forget_password);
		ForgetPasswordTemporaryActivity page = follow(ForgetPasswordTemporaryActivity.class);
		// Submitting with no account entered is refused first.
		click(page, R.id.forgetPassword_submit_button);
		assertEquals(App.getString2(R.string.forget_empty_account), toast());

		type(page, R.id.forgetPassword_account_edit, "13800000009");
		// A code is sent and received, but submitting before typing it gives the empty-captcha
		// message.
		click(page, R.id.forgetPassword_get_captcha_button);
		TestBackend.waitFor(() -> BackendServer.lastCode("13800000009") != null);
		click(page, R.id.forgetPassword_submit_button);
		assertEquals(App.getString2(R.string.forget_empty_captcha), toast());

		// The right code and a new password reset the account and log it in as a trial user.
		type(page, R.id.forgetPassword_captcha_edit, BackendServer.lastCode("13800000009"));
		type(page, R.id.forgetPassword_new_password_edit, "trial456");
		click(page, R.id.forgetPassword_submit_button);
		TestBackend.waitFor(page::isFinishing);
		AccountTestSupport.startedHome();
		assertTrue(users.isLogin());
		assertFalse(users.isFormalUser());

		// the new password logs in from the trial login page
		DataSource.getInstance().clearSession();
		// After the session is cleared, logging in with the new password shows the backend stored
		// it.
		type(trialLogin, R.id.edit_account, "13800000009");
		type(trialLogin, R.id.edit_password, "trial456");
		click(trialLogin, R.id.login);
		TestBackend.waitFor(users::isLogin);
	}
}
