/*
 * Exercises the settings rows and the about page: the help web page, clearing the cache, the share
 * panel, the version check with its update download, and feedback. Each test calls settings(),
 * which starts a backend, clears the session, logs in and opens the settings page; about() goes
 * one step further to AboutActivity. The update tests wait on the newest dialog from
 * ShadowAlertDialog and idle the main looper after button clicks so posted work runs before the
 * assertions.
 */
package com.valnorel.app.account;

import static com.valnorel.app.testing.TestBackend.toast;
import static com.valnorel.app.testing.AppSteps.click;
import static com.valnorel.app.testing.AppSteps.follow;
import static com.valnorel.app.testing.AppSteps.open;
import static com.valnorel.app.account.AccountTestSupport.text;
import static com.valnorel.app.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ProgressBar;

import com.valnorel.app.R;
import com.valnorel.app.activity.AboutActivity;
import com.valnorel.app.activity.FeedbackActivity;
import com.valnorel.app.activity.SettingActivity;
import com.valnorel.app.activity.WebViewActivity;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.UpdateUtil;
import com.valnorel.app.common.Utility;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.testing.AppSteps;
import com.valnorel.app.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;

/** The settings rows, about with the version check, feedback and the help page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The session is cleared before login, so the login starts a fresh session before the settings
	 * page opens.
	 */
	private SettingActivity settings() throws Exception {
		AccountTestSupport.startBackend(null);
		DataSource.getInstance().clearSession();
		TestBackend.login("zhangwei", "zw123456");
		return open(Define.KEY_PAGEID.PAGE_SETTING, null, SettingActivity.class);
	}

	@After
	public void tearDown() {
		// Stops the backend after each test so the next one starts with a new backend.
		TestBackend.stop();
	}

	@Test
	public void helpRowOpensTheHelpPageWithItsErrorViewAndRetry() throws Exception {
		SettingActivity page = settings();
		// The row with id rl_setting_privacy opens WebViewActivity, which loads Define.HELP_URL
		// and shows its title bar.
		click(page, R.id.rl_setting_privacy);
		WebViewActivity help = follow(WebViewActivity.class);
		WebView web = (WebView) help.findViewById(R.id.webView);
		assertEquals(Define.HELP_URL, shadowOf(web).getLastLoadedUrl());
		assertTrue(help.findViewById(R.id.titlebar_title).isShown());

		// a failed load still finishes, after its error
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", Define.HELP_URL);
		// onReceivedError followed by onPageFinished, in the order a WebView reports a failed
		// load; the error layout must stay visible after the finish.
		shadowOf(web).getWebViewClient().onPageFinished(web, Define.HELP_URL);
		assertEquals(View.VISIBLE, help.findViewById(R.id.errorLayout).getVisibility());
		// Loading a blank page changes the last loaded URL, so the later check proves the retry
		// loaded the help URL again.
		web.loadUrl("about:blank");
		// Retry hides the error layout and loads the help URL once more.
		click(help, R.id.retryButton);
		assertEquals(View.INVISIBLE, help.findViewById(R.id.errorLayout).getVisibility());
		assertEquals(Define.HELP_URL, shadowOf(web).getLastLoadedUrl());
		// the page loaded: the loading cover goes
		shadowOf(web).getWebViewClient().onPageFinished(web, Define.HELP_URL);
		// After a finish with no error, both the content layout and the error layout are
		// invisible.
		assertEquals(View.INVISIBLE, help.findViewById(R.id.contentLayout).getVisibility());
		assertEquals(View.INVISIBLE, help.findViewById(R.id.errorLayout).getVisibility());
	}

	@Test
	public void clearCacheRowDeletesTheCachedFiles() throws Exception {
		SettingActivity page = settings();
		// A file under the writable path; createNewFile is false when the file already exists, so
		// the or lets either case pass.
		File cached = new File(Utility.getWritablePath() + "bulletin.json");
		assertTrue(cached.createNewFile() || cached.exists());
		// The cache row first shows a tips popup; only its OK button deletes the file, and the
		// popup hides afterwards.
		click(page, R.id.rl_setting_cache);
		assertTrue(page.findViewById(R.id.bpv_setting_tips).isShown());
		page.findViewById(R.id.bpv_setting_tips).findViewById(R.id.bottom_ok_button).performClick();
		assertFalse(cached.exists());
		assertFalse(page.findViewById(R.id.bpv_setting_tips).isShown());
	}

	@Test
	public void shareRowSendsThroughTheSocialModule() throws Exception {
		SettingActivity page = settings();
		// The row with id rl_setting_logout opens the share panel.
		click(page, R.id.rl_setting_logout);
		View share = page.findViewById(R.id.spv_setting_share);
		assertTrue(share.isShown());
		// the third choice is sent to QQ (SettingActivity.onScrolled 7)
		assertEquals("QQ", ((TextView) ((ViewGroup) share.findViewById(R.id.softreport_layout)).getChildAt(0)).getText().toString());
		// Tapping a choice closes the panel; idling the looper lets the posted toast show before
		// it is read.
		share.findViewById(R.id.weixin_layout).performClick();
		assertFalse(share.isShown());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(App.getString2(R.string.app_wechat_fail), toast()); // no WeChat on this phone
		// The panel is opened again to check that the other choice closes it too.
		click(page, R.id.rl_setting_logout);
		share.findViewById(R.id.firend_layout).performClick();
		assertFalse(share.isShown());
	}

	/**
	 * Goes through settings() and the about row, so about tests share the settings login.
	 */
	private AboutActivity about() throws Exception {
		SettingActivity page = settings();
		click(page, R.id.rl_setting_about);
		return follow(AboutActivity.class);
	}

	/**
	 * Waits until the newest dialog is showing and returns it; successive calls can return
	 * different dialogs as the update flow replaces one with the next.
	 */
	private static AlertDialog updateDialog() throws Exception {
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void versionCheckOffersTheOptionalUpdate() throws Exception {
		AboutActivity page = about();
		// The about page shows the version string.
		assertEquals("1.0.0", text(page, R.id.versionText));
		// The check offers the update with a negative button shown, so the user can decline it.
		click(page, R.id.rowWebsite);
		AlertDialog dialog = updateDialog();
		assertEquals(App.getString2(R.string.update_message), shadowOf(dialog).getMessage().toString());
		assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
	}

	@Test
	public void cancelledDownloadDoesNotStopTheNextOne() throws Exception {
		AboutActivity page = about();
		click(page, R.id.rowWebsite);
		// Accepting the notice opens the download dialog; cancelling that dialog must leave
		// interceptFlag set.
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog download = updateDialog();
		download.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// interceptFlag is a private field, read by reflection on the instance getInstance(page)
		// returns.
		Field flag = UpdateUtil.class.getDeclaredField("interceptFlag");
		flag.setAccessible(true);
		assertTrue(flag.getBoolean(UpdateUtil.getInstance(page)));

		// Deleting the stored update version lets the next tap on the row show the notice again,
		// which the following waits need.
		Utility.deletePreference("key_update_version");
		click(page, R.id.rowWebsite);
		// Waits for a dialog other than the cancelled download one before accepting.
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != download);
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Starting the new download clears interceptFlag, so the earlier cancel does not stop it.
		assertFalse(flag.getBoolean(UpdateUtil.getInstance(page)));
		// the file comes from the stand-in itself, and the app's package check turns it down
		assertTrue(BusinessManager.getInstance().utilModule().downloadUrl().startsWith(Define.BASE_URL + "/"));
		// Progress above zero with no temp/update.apk left, and no page started afterwards, show
		// the download ran and the file was turned down.
		ProgressBar bar = (ProgressBar) updateDialog().findViewById(R.id.progress_horizontal);
		TestBackend.waitFor(() -> bar.getProgress() > 0 && !new File(Utility.getWritablePath() + "temp/update.apk").exists());
		assertNull(AppSteps.nextPage());
	}

	@Test
	public void aDownloadThatFailsClosesItsDialogAndSaysSo() throws Exception {
		AboutActivity page = about();
		click(page, R.id.rowWebsite);
		AlertDialog notice = updateDialog();
		// Stopping the backend before the notice is accepted makes the download request fail.
		TestBackend.stop();
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Read right after the click, the newest dialog is the download one.
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		// The failed download closes its dialog and shows the network error toast.
		TestBackend.waitFor(() -> !download.isShowing());
		assertEquals(App.getString2(R.string.networkError), toast());
	}

	@Test
	public void feedbackNeedsTextThenIsSentAndClosesThePage() throws Exception {
		AboutActivity about = about();
		click(about, R.id.rowEmail);
		FeedbackActivity page = follow(FeedbackActivity.class);
		// Saving with no text keeps the page open.
		click(page, R.id.titlebar_saveorfinish);
		assertFalse(page.isFinishing());

		click(page, R.id.feedback_option_second);
		type(page, R.id.feedback_content_text, "公告日期不对");
		// The hint reads 194 once the six-character text is typed.
		assertEquals("194", text(page, R.id.feedback_content_hint));
		// The success toast is shown before the page finishes.
		click(page, R.id.titlebar_saveorfinish);
		assertEquals(App.getString2(R.string.feedback_success), TestBackend.toast());
		TestBackend.waitFor(page::isFinishing);
	}
}
