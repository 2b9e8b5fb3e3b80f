/*
 * Exercises the profile page, its edit pages, the account page, logout and the password change
 * against TestBackend. setUp starts the backend from the unedited seed, clears any stored session
 * and logs in the seeded formal user, so every test begins logged in; tearDown stops the backend.
 * Each change is checked on screen and, where it is stored, in UserModule.user_info(). The avatar
 * tests register MediaStoreStandIn under the media store authority so the camera and album answers
 * resolve to files the test writes, then wait for the upload through the page helper's state.
 */
package com.valnorel.app.account;

import static com.valnorel.app.testing.TestBackend.toast;
import static com.valnorel.app.testing.AppSteps.click;
import static com.valnorel.app.account.AccountTestSupport.clickPopupOk;
import static com.valnorel.app.testing.AppSteps.follow;
import static com.valnorel.app.testing.AppSteps.open;
import static com.valnorel.app.account.AccountTestSupport.text;
import static com.valnorel.app.account.AccountTestSupport.type;
import static com.valnorel.app.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.activity.AccountActivity;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.activity.ModifyUserInfoActivity;
import com.valnorel.app.activity.ResetPasswordActivity;
import com.valnorel.app.activity.SettingActivity;
import com.valnorel.app.activity.UserInfoActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserModule;
import com.valnorel.app.common.Utility;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The profile and its edits, the account page, logout and the password change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * Created when the test instance is built, before setUp; it is the module whose state setUp's
	 * login fills.
	 */
	private final UserModule users = BusinessManager.getInstance().userModule();

	@Before
	public void setUp() throws Exception {
		AccountTestSupport.startBackend(null);
		// Dropping any stored session first keeps one test's login from carrying into the next.
		DataSource.getInstance().clearSession();
		TestBackend.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	/**
	 * Set by profile() on each call; editNicknameMobileAndPhone pauses and resumes it to make the
	 * page refresh.
	 */
	private ActivityController<UserInfoActivity> profilePage;

	private UserInfoActivity profile() throws Exception {
		profilePage = Robolectric.buildActivity(UserInfoActivity.class).setup();
		UserInfoActivity page = profilePage.get();
		// The profile loads asynchronously, so the page is returned only once the name has
		// arrived.
		TestBackend.waitFor(() -> "张伟".equals(text(page, R.id.name_text_view)));
		return page;
	}

	private static int avatarResource(Activity page) {
		// Reads through the shadow the resource id the avatar drawable was created from, which
		// tells the default avatar from a loaded one.
		return shadowOf(((ImageView) page.findViewById(R.id.avatar_img)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void profileShowsTheUser() throws Exception {
		UserInfoActivity page = profile();
		assertEquals("男", text(page, R.id.gender_text_view));
		assertEquals("13900000001", text(page, R.id.mobile_text_view));
		assertEquals("0571-88880001", text(page, R.id.phone_text_view));
		// A formal user sees no guest card but does see the gender row;
		// trialUserSeesTheGuestCardAndTheirMobile checks the reverse.
		assertEquals(View.GONE, page.findViewById(R.id.guestCard).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.genderLayout).getVisibility());
	}

	@Test
	public void editNicknameMobileAndPhone() throws Exception {
		UserInfoActivity page = profile();
		// Each pair is the row to tap and the text view that shows its value; values holds the new
		// value for the same index.
		int[][] rows = {{R.id.nickNameLayout, R.id.name_text_view}, {R.id.mobileLayout, R.id.mobile_text_view},
				{R.id.phoneLayout, R.id.phone_text_view}};
		String[] values = {"张伟民", "13911112222", "0571-12345678"};
		for (int i = 0; i < rows.length; i++) {
			click(page, rows[i][0]);
			ModifyUserInfoActivity edit = follow(ModifyUserInfoActivity.class);
			type(edit, R.id.edit_input, values[i]);
			click(edit, R.id.save);
			TestBackend.waitFor(edit::isFinishing);
			// Pausing and resuming the same page makes it show the saved value, which the next
			// assertion reads.
			profilePage.pause().resume();
			assertEquals(values[i], text(page, rows[i][1]));
		}
		// After all three saves the module's user info holds every new value.
		assertEquals("张伟民", users.user_info().fullname);
		assertEquals("13911112222", users.user_info().mobile_phone_number);
		assertEquals("0571-12345678", users.user_info().phone_number);
	}

	@Test
	public void emptyNameIsRefused() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.nickNameLayout);
		ModifyUserInfoActivity edit = follow(ModifyUserInfoActivity.class);
		type(edit, R.id.edit_input, "");
		click(edit, R.id.save);
		// The refusal is made on the edit page itself, so the toast is read at once and the page
		// stays open.
		assertEquals(App.getString2(R.string.enter_user_name), TestBackend.toast());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void changeGender() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.genderLayout);
		View popup = page.findViewById(R.id.popupWindow);
		assertTrue(popup.isShown());
		// In the gender popup btn_album is the option shown as 女; the text changes and the popup
		// closes at once, while the stored value turns F only after the reply.
		popup.findViewById(R.id.btn_album).performClick();
		assertEquals("女", text(page, R.id.gender_text_view));
		assertFalse(popup.isShown());
		TestBackend.waitFor(() -> "F".equals(users.user_info().gender));
	}

	/**
	 * Stands in for the phone's media store. For an app targeting SDK 22 the system turns the camera's
	 * file output into a media content URI (scan_file), whose file the camera writes; a picked picture's
	 * DATA column is its file.
	 */
	public static class MediaStoreStandIn extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; the tests set picture and read
		 * scanned through the class.
		 */
		static String picture;
		static String scanned;

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Records the path the camera request asked to scan and always answers with the
			// external images URI ending in 1.
			scanned = path;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query, whatever its URI or projection, returns one row whose DATA column is
			// picture.
			MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			row.addRow(new Object[] {picture});
			return row;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Taps the avatar row and a button of its popup; returns the Intent the page started for a result. */
	private static ShadowActivity.IntentForResult pickAvatar(UserInfoActivity page, int button) {
		// Registered before the tap, since the camera button already calls the provider while
		// building its intent.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		click(page, R.id.avatarLayout);
		View popup = page.findViewById(R.id.choose_picture);
		assertTrue(popup.isShown());
		// A non-empty label shows the popup's buttons are filled in before one is clicked.
		assertTrue(((TextView) popup.findViewById(button)).getText().length() > 0);
		popup.findViewById(button).performClick();
		// Returns null when the button started no activity for a result.
		return shadowOf(page).getNextStartedActivityForResult();
	}

	private static void writePicture(OutputStream picture) throws Exception {
		try (OutputStream out = picture) {
			// A 640 by 480 bitmap compressed as JPEG at quality 90; try-with-resources closes the
			// stream even if compression fails.
			Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** The avatar is uploaded (code 11 for the drawer header) and a profile opened again shows it. */
	private void uploadedAndShownAgain(UserInfoActivity page) throws Exception {
		// State 11 is awaited before the checks, since the upload ends asynchronously.
		TestBackend.waitFor(() -> GlobalStore.getPageHelper().getPageState() == 11);
		assertFalse(page.findViewById(R.id.choose_picture).isShown());
		// A newly opened profile proves the avatar outlives the page that uploaded it; any
		// drawable not made from the default resource passes.
		UserInfoActivity again = profile();
		TestBackend.waitFor(() -> avatarResource(again) != R.drawable.profile_avatar_default);
	}

	@Test
	public void changeAvatarFromTheCameraUploadsItAndShowsIt() throws Exception {
		UserInfoActivity page = profile();
		// Starting from the default avatar makes the later change observable.
		TestBackend.waitFor(() -> avatarResource(page) == R.drawable.profile_avatar_default);
		ShadowActivity.IntentForResult capture = pickAvatar(page, R.id.btn_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// the camera writes its picture where EXTRA_OUTPUT points: the media store's entry for <writable>/avatar.jpg
		assertEquals(new File(Utility.getWritablePath(), "avatar.jpg").getPath(), MediaStoreStandIn.scanned);
		// The picture is written to the recorded path before RESULT_OK is delivered, so the page
		// finds a file there.
		writePicture(new FileOutputStream(MediaStoreStandIn.scanned));
		// No data Intent is passed, since the camera's output is the file EXTRA_OUTPUT named.
		shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, null);
		uploadedAndShownAgain(page);
	}

	@Test
	public void changeAvatarFromTheAlbumUploadsItAndShowsIt() throws Exception {
		UserInfoActivity page = profile();
		ShadowActivity.IntentForResult pick = pickAvatar(page, R.id.btn_album);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// the album answers with a picture's content URI, whose DATA column the media store resolves to its file
		File picture = File.createTempFile("album", ".jpg");
		writePicture(new FileOutputStream(picture));
		// Appends 7 to the pick Intent's data URI; the provider's query ignores the id and answers
		// with picture.
		Uri chosen = Uri.withAppendedPath(pick.intent.getData(), "7");
		// Set before the result is delivered, because the page queries the provider while handling
		// it.
		MediaStoreStandIn.picture = picture.getPath();
		shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
		uploadedAndShownAgain(page);
	}

	@Test
	public void inferiorsListShowsTheInferiors() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.inferiorsLayout);
		View popup = page.findViewById(R.id.inferiorsPopup);
		assertTrue(popup.isShown());
		ListView list = (ListView) popup.findViewById(R.id.inferiors_listview);
		// The list fills asynchronously; two rows are expected for the seeded user's inferiors.
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}

	private AccountActivity accountPage() {
		// The account page is reached through the settings page's account row.
		SettingActivity settings = open(Define.KEY_PAGEID.PAGE_SETTING, null, SettingActivity.class);
		click(settings, R.id.rl_setting_account);
		return follow(AccountActivity.class);
	}

	@Test
	public void accountPageShowsTheFormalUsersEmail() {
		AccountActivity page = accountPage();
		// For a formal user the label is the e-mail one and the contact shows the seeded address.
		assertEquals(App.getString2(R.string.account_label_email), text(page, R.id.nameText));
		assertEquals("zhangwei@huajian.example", text(page, R.id.contactText));
	}

	@Test
	public void trialUserSeesTheGuestCardAndTheirMobile() throws Exception {
		DataSource.getInstance().clearSession();
		// Replaces the formal session with a trial one, logged in with no user name and the trial
		// password.
		TestBackend.login(null, "trial123");
		UserInfoActivity profile = open(Define.KEY_PAGEID.PAGE_USER, null, UserInfoActivity.class);
		assertEquals(View.VISIBLE, profile.findViewById(R.id.guestCard).getVisibility());
		assertEquals("13800000009", text(profile, R.id.guestPhoneText));
		// Each of these four sections is hidden for a trial user.
		for (int hidden : new int[] {R.id.genderLayout, R.id.accountCard, R.id.settingsCard, R.id.securityCard}) {
			assertEquals(View.GONE, profile.findViewById(hidden).getVisibility());
		}
		AccountActivity page = accountPage();
		// The account page switches its label to mobile and shows the trial phone.
		assertEquals(App.getString2(R.string.account_label_mobile), text(page, R.id.nameText));
		assertEquals("13800000009", text(page, R.id.contactText));
	}

	@Test
	public void logoutFromTheAccountPageShowsTheGuestOnHome() throws Exception {
		ActivityController<ExhibitionActivity> homePage = Robolectric.buildActivity(ExhibitionActivity.class).setup();
		ExhibitionActivity home = homePage.get();
		// Home is ready once the drawer name shows the formal user.
		TestBackend.waitFor(() -> "张伟".equals(text(home, R.id.nameView)));
		home.selectMenuItem(1);
		// Selecting item 1 and then item 7 opens settings.
		home.selectMenuItem(7);
		SettingActivity settings = follow(SettingActivity.class);
		// Home is paused and stopped so it sits in the background while settings and the account
		// page are used, and can be restarted later.
		homePage.pause().stop();
		click(settings, R.id.rl_setting_account);
		AccountActivity page = follow(AccountActivity.class);

		click(page, R.id.row2);
		// row2 asks for confirmation through a popup; OK performs the logout.
		clickPopupOk();
		TestBackend.waitFor(page::isFinishing);
		assertFalse(users.isLogin());
		assertFalse(users.isFormalUser());
		// Logout removes the stored auth_token preference.
		assertEquals(null, Utility.readPreference("auth_token"));
		// Settings finishes along with the account page, and home is started again.
		assertTrue(settings.isFinishing());
		AccountTestSupport.startedHome();

		// Restarting the stopped home shows the guest state: the login prompt as name, the default
		// avatar, page state 0 and the app name as title.
		homePage.restart().resume();
		assertEquals(App.getString2(R.string.login_regist), text(home, R.id.nameView));
		assertEquals(R.mipmap.avatar_default,
				shadowOf(((ImageView) home.findViewById(R.id.avatarView)).getDrawable()).getCreatedFromResId());
		assertEquals(0, GlobalStore.getPageHelper().getPageState());
		assertEquals(home.getString(R.string.app_name), text(home, R.id.titlebar_title));
	}

	@Test
	public void changePassword() throws Exception {
		AccountActivity account = accountPage();
		click(account, R.id.row1);
		ResetPasswordActivity page = follow(ResetPasswordActivity.class);
		click(page, R.id.titlebar_saveorfinish);
		// Saving with empty fields is refused at once with the account tip.
		assertEquals(App.getString2(R.string.input_account_tip), TestBackend.toast());

		// The first field takes the current password, the other two the new one twice.
		type(page, R.id.reset_input_account, "zw123456");
		type(page, R.id.reset_input_confirm, "zw654321");
		type(page, R.id.reset_input_verify, "zw654321");
		click(page, R.id.titlebar_saveorfinish);
		waitForToast(App.getString2(R.string.operating_success));
		TestBackend.waitFor(page::isFinishing);

		DataSource.getInstance().clearSession();
		// Logging in again with the new password proves the server stored it.
		TestBackend.login("zhangwei", "zw654321");
		assertTrue(users.isLogin());
	}

	@Test
	public void wrongCurrentPasswordIsRefused() throws Exception {
		AccountActivity account = accountPage();
		click(account, R.id.row1);
		ResetPasswordActivity page = follow(ResetPasswordActivity.class);
		type(page, R.id.reset_input_account, "wrong");
		type(page, R.id.reset_input_confirm, "zw654321");
		type(page, R.id.reset_input_verify, "zw654321");
		click(page, R.id.titlebar_saveorfinish);
		// Any toast is awaited and then required not to be the success message, so the exact error
		// text is left open.
		TestBackend.waitFor(() -> TestBackend.toast() != null);
		assertNotEquals(App.getString2(R.string.operating_success), TestBackend.toast());
		assertFalse(page.isFinishing());
	}
}
