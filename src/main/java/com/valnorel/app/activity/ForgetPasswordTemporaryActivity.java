/*
 * Runs password reset: the user enters an account, asks for a code, then submits the code with a
 * new password. onClick checks the fields in order and shows a toast for the first empty one.
 * sendCaptcha either asks the user module for an SMS code or, when captchaRequired is set, shows a
 * popup whose listener gets the account. Success and error results go to separate callback objects
 * built with this activity. The package-private fields captchaRequired, codeSent and
 * countDownTimer are not changed in this class after setup.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;

public class ForgetPasswordTemporaryActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private ClearEditText accountEdit;
    private ClearEditText captchaEdit;
    TextView sendCodeButton;
    private ClearEditText newPasswordEdit;
    private Button submitButton;
    /**
     * Built in setup with a 30000 ms span and a 1000 ms tick, so it counts 30 one-second steps.
     */
    CaptchaCountDownTimer countDownTimer;
    /**
     * When true, sendCaptcha shows a popup instead of requesting an SMS code; it starts false.
     */
    boolean captchaRequired = false;
    boolean codeSent = false;
    private TitleViewCallback titleCallback = new ForgetPasswordTitleCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903056);
        isAppInBackground();
    }

    private void isAppInBackground() {
        titleView = (TitleView) findViewById(R.id.forgetPassword_activity_title);
        accountEdit = (ClearEditText) findViewById(R.id.forgetPassword_account_edit);
        captchaEdit = (ClearEditText) findViewById(R.id.forgetPassword_captcha_edit);
        sendCodeButton = (TextView) findViewById(R.id.forgetPassword_get_captcha_button);
        // Both buttons send their clicks to this activity's onClick, which tells them apart by
        // view id.
        sendCodeButton.setOnClickListener(this);
        newPasswordEdit = (ClearEditText) findViewById(R.id.forgetPassword_new_password_edit);
        submitButton = (Button) findViewById(R.id.forgetPassword_submit_button);
        submitButton.setOnClickListener(this);

        titleView.setTitleType(12, getString(2131100242));
        titleView.setCallback(titleCallback);

        countDownTimer = new CaptchaCountDownTimer(this, 30 * 1000L, 1000L);
    }

    /**
     * In the submit case the account, code and new password are checked in that order; with all
     * three empty, only the account toast appears and nothing is sent.
     */
    @Override
    public void onClick(View v) {
        String account;
        String captcha;
        String newPassword;
        switch (v.getId()) {
            case R.id.forgetPassword_get_captcha_button:
                //请求验证码
                account = accountEdit.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    AppLog.showToast(this, getString(2131100151));
                } else {
                    sendCaptcha(account);
                    // The get-code event is tracked only when a request or popup follows, and not
                    // for an empty account.
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.forgotPasswordClickGetCode);
                }
                break;
            case R.id.forgetPassword_submit_button:
                //提交修改
                account = accountEdit.getText().toString();
                captcha = captchaEdit.getText().toString();
                newPassword = newPasswordEdit.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    AppLog.showToast(this, getString(2131100045));
                } else if (TextUtils.isEmpty(captcha)) {
                    AppLog.showToast(this, getString(2131100019));
                } else if (TextUtils.isEmpty(newPassword)) {
                    AppLog.showToast(this, getString(2131100041));
                } else {
                    submitReset(account, captcha, newPassword);
                }
        }
    }

    //提交修改密码申请
    private void submitReset(String uuucId, String captcha, String newPassword) {
        // Tracks the reset click, then passes the account, code and new password to the user
        // module with separate success and error callbacks.
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.forgotPasswordClickResetPassword);
        BusinessManager.getInstance().userModule().forgetPasswrodTemporary(uuucId, captcha, newPassword,
                new ForgetPasswordSuccessCallback(this), new ForgetPasswordErrorCallback(this));
    }

    //请求发送验证码
    private void sendCaptcha(String account) {
        // Requests a code with the arguments "sms" and "reset"; the popup branch hands the account
        // to its listener so the request can go ahead from there.
        if (!captchaRequired) {
            BusinessManager.getInstance().userModule().send_captcha(account, "sms", "reset",
                    new ForgetPasswordCaptchaSuccessCallback(this), new ForgetPasswordCaptchaErrorCallback(this));
        } else {
            GlobalStore.getMessageHelper().showPopup(this, getString(2131100015),
                    getString(2131100265), new VoiceCaptchaClickListener(this, account));
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_FORGET_PASSWORD_TEMPORARY;
    }
}
