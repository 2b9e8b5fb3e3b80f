package com.valnorel.app.account;

import static com.valnorel.app.testing.TestBackend.toast;
import static com.valnorel.app.account.AccountTestSupport.click;
import static com.valnorel.app.account.AccountTestSupport.clickPopupOk;
import static com.valnorel.app.account.AccountTestSupport.follow;
import static com.valnorel.app.account.AccountTestSupport.open;
import static com.valnorel.app.account.AccountTestSupport.text;
import static com.valnorel.app.account.AccountTestSupport.type;
import static com.valnorel.app.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.activity.AccountActivity;
import com.valnorel.app.activity.ModifyUserInfoActivity;
import com.valnorel.app.activity.ResetPasswordActivity;
import com.valnorel.app.activity.SettingActivity;
import com.valnorel.app.activity.UserInfoActivity;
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

import java.io.File;
import java.io.FileOutputStream;

/** J13-J17 the profile and its edits, J18 the account page, J19 logout, J20 change password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private final UserModule users = BusinessManager.getInstance().userModule();

	@Before
	public void setUp() throws Exception {
		AccountTestSupport.startBackend(null);
		DataSource.getInstance().clearSession();
		TestBackend.login("zhangwei", "zw123456");
	}

	@After
	public void tearDown() {
		TestBackend.stop();
	}

	private ActivityController<UserInfoActivity> profilePage;

	private UserInfoActivity profile() throws Exception {
		profilePage = Robolectric.buildActivity(UserInfoActivity.class).setup();
		UserInfoActivity page = profilePage.get();
		TestBackend.waitFor(() -> "张伟".equals(text(page, R.id.name_text_view)));
		return page;
	}

	private static int avatarResource(Activity page) {
		return shadowOf(((ImageView) page.findViewById(R.id.avatar_img)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void profileShowsTheUser() throws Exception {
		UserInfoActivity page = profile();
		assertEquals("男", text(page, R.id.gender_text_view));
		assertEquals("13900000001", text(page, R.id.mobile_text_view));
		assertEquals("0571-88880001", text(page, R.id.phone_text_view));
		assertEquals(View.GONE, page.findViewById(R.id.guestCard).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.genderLayout).getVisibility());
	}

	@Test
	public void editNicknameMobileAndPhone() throws Exception {
		UserInfoActivity page = profile();
		int[][] rows = {{R.id.nickNameLayout, R.id.name_text_view}, {R.id.mobileLayout, R.id.mobile_text_view},
				{R.id.phoneLayout, R.id.phone_text_view}};
		String[] values = {"张伟民", "13911112222", "0571-12345678"};
		for (int i = 0; i < rows.length; i++) {
			click(page, rows[i][0]);
			ModifyUserInfoActivity edit = follow(page, ModifyUserInfoActivity.class);
			type(edit, R.id.edit_input, values[i]);
			click(edit, R.id.save);
			TestBackend.waitFor(edit::isFinishing);
			profilePage.pause().resume();
			assertEquals(values[i], text(page, rows[i][1]));
		}
		assertEquals("张伟民", users.user_info().fullname);
		assertEquals("13911112222", users.user_info().mobile_phone_number);
		assertEquals("0571-12345678", users.user_info().phone_number);
	}

	@Test
	public void emptyNameIsRefused() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.nickNameLayout);
		ModifyUserInfoActivity edit = follow(page, ModifyUserInfoActivity.class);
		type(edit, R.id.edit_input, "");
		click(edit, R.id.save);
		assertEquals(App.getString2(R.string.enter_user_name), TestBackend.toast());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void changeGender() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.genderLayout);
		View popup = page.findViewById(R.id.popupWindow);
		assertTrue(popup.isShown());
		popup.findViewById(R.id.btn_album).performClick();
		assertEquals("女", text(page, R.id.gender_text_view));
		assertFalse(popup.isShown());
		TestBackend.waitFor(() -> "F".equals(users.user_info().gender));
	}

	@Test
	public void changeAvatarFromTheCameraUploadsItAndShowsIt() throws Exception {
		UserInfoActivity page = profile();
		TestBackend.waitFor(() -> avatarResource(page) == R.drawable.profile_avatar_default);
		click(page, R.id.avatarLayout);
		assertTrue(page.findViewById(R.id.choose_picture).isShown());

		// the camera (request 300) writes its picture where EXTRA_OUTPUT points, <writable>/avatar.jpg
		File photo = new File(Utility.getWritablePath(), "avatar.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(page).callOnActivityResult(300, Activity.RESULT_OK, null);
		TestBackend.waitFor(() -> GlobalStore.getPageHelper().getPageState() == 11);

		UserInfoActivity again = profile();
		TestBackend.waitFor(() -> avatarResource(again) != R.drawable.profile_avatar_default);
	}

	@Test
	public void inferiorsListShowsTheInferiors() throws Exception {
		UserInfoActivity page = profile();
		click(page, R.id.inferiorsLayout);
		View popup = page.findViewById(R.id.inferiorsPopup);
		assertTrue(popup.isShown());
		ListView list = (ListView) popup.findViewById(R.id.inferiors_listview);
		TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}

	private AccountActivity accountPage() {
		SettingActivity settings = open(SettingActivity.class);
		click(settings, R.id.rl_setting_account);
		return follow(settings, AccountActivity.class);
	}

	@Test
	public void accountPageShowsTheFormalUsersEmail() {
		AccountActivity page = accountPage();
		assertEquals(App.getString2(R.string.account_label_email), text(page, R.id.nameText));
		assertEquals("zhangwei@huajian.example", text(page, R.id.contactText));
	}

	@Test
	public void logoutClearsTheSessionAndAsksHomeToRefresh() throws Exception {
		AccountActivity page = accountPage();
		click(page, R.id.row2);
		clickPopupOk();
		TestBackend.waitFor(page::isFinishing);
		assertFalse(users.isLogin());
		assertFalse(users.isFormalUser());
		assertEquals(17, GlobalStore.getPageHelper().getPageState());
		assertEquals(null, Utility.readPreference("auth_token"));
		AccountTestSupport.startedHome(page);
	}

	@Test
	public void changePassword() throws Exception {
		AccountActivity account = accountPage();
		click(account, R.id.row1);
		ResetPasswordActivity page = follow(account, ResetPasswordActivity.class);
		click(page, R.id.titlebar_saveorfinish);
		assertEquals(App.getString2(R.string.input_account_tip), TestBackend.toast());

		type(page, R.id.reset_input_account, "zw123456");
		type(page, R.id.reset_input_confirm, "zw654321");
		type(page, R.id.reset_input_verify, "zw654321");
		click(page, R.id.titlebar_saveorfinish);
		waitForToast(App.getString2(R.string.operating_success));
		TestBackend.waitFor(page::isFinishing);

		DataSource.getInstance().clearSession();
		TestBackend.login("zhangwei", "zw654321");
		assertTrue(users.isLogin());
	}

	@Test
	public void wrongCurrentPasswordIsRefused() throws Exception {
		AccountActivity account = accountPage();
		click(account, R.id.row1);
		ResetPasswordActivity page = follow(account, ResetPasswordActivity.class);
		type(page, R.id.reset_input_account, "wrong");
		type(page, R.id.reset_input_confirm, "zw654321");
		type(page, R.id.reset_input_verify, "zw654321");
		click(page, R.id.titlebar_saveorfinish);
		TestBackend.waitFor(() -> TestBackend.toast() != null);
		assertNotEquals(App.getString2(R.string.operating_success), TestBackend.toast());
		assertFalse(page.isFinishing());
	}
}
