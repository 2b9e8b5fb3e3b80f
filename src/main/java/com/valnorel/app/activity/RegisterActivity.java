/*
 * Collects the fields of a registration form, optionally prefilled with a phone number from the
 * page parameters, and calls signup. The send-code button asks for an SMS captcha while codeSent
 * is false and, once it is true, shows a popup that offers a voice captcha instead. The hotline
 * button opens a bottom popup whose OK action leads to dialHotline.
 */
package com.valnorel.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.PhoneUtils;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.business.BusinessManager;

import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    ClearEditText phoneEdit;
    private ClearEditText usernameEdit, nicknameEdit, passwordEdit, emailEdit, captchaEdit;
    TextView sendCodeButton;
    private TextView hotlineCallView, loginTextView;
    TextView hotlineTextView;
    /**
     * Only read in sendCaptcha, where it picks SMS or voice; this class never writes it.
     */
    boolean codeSent = false;// 验证码是否已发出
    boolean unusedFlag = false;
    private Button submitButton;
    private BottomPopupView bottomPopup;
    RegisterCountdownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initViews();
    }

    private void initViews() {
        nicknameEdit = (ClearEditText) findViewById(R.id.nickname);
        usernameEdit = (ClearEditText) findViewById(R.id.username);
        phoneEdit = (ClearEditText) findViewById(R.id.phone);
        captchaEdit = (ClearEditText) findViewById(R.id.captcha);
        passwordEdit = (ClearEditText) findViewById(R.id.password);
        sendCodeButton = (TextView) findViewById(R.id.send_code);
        sendCodeButton.setOnClickListener(this);
        emailEdit = (ClearEditText) findViewById(R.id.email);
        submitButton = (Button) findViewById(R.id.register_button);
        submitButton.setOnClickListener(this);
        loginTextView = (TextView) findViewById(R.id.to_login);
        loginTextView.setOnClickListener(this);
        hotlineCallView = (TextView) findViewById(R.id.hotline_button);
        hotlineCallView.setOnClickListener(this);
        bottomPopup = (BottomPopupView) findViewById(R.id.popup_view);
        hotlineTextView = (TextView) findViewById(R.id.popup_text);
        // Built with a 30000 ms total and 1000 ms steps, that is 30 one-second ticks; it is not
        // started in this class.
        countDownTimer = new RegisterCountdownTimer(this, 30000, 1000);

        setupPopup();

        // The email field gets its own focus listener.
        emailEdit.setOnFocusChangeListener(new RegisterFocusListener(this));

        // 页面传递来的参数
        Map<String, Object> pageParams = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_REGISTER);

        // Only the phone field can be prefilled; missing parameters or a missing "phone" key leave
        // it empty.
        if (pageParams != null) {
            if (pageParams.containsKey("phone")) {
                String tempString = (String) pageParams.get("phone");
                phoneEdit.setText(tempString);
            }
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_REGISTER;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                //发送验证码
                String phone = phoneEdit.getText().toString();
                // An empty phone toasts and sends nothing; a non-empty one is not format-checked
                // before the request.
                if (TextUtils.isEmpty(phone)) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.please_enter_your_phone_number));
                } else {
                    sendCaptcha(phone);
                    // The tracking event fires right after the request starts, not after it
                    // succeeds.
                    GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.registerClickGetCode);
                }
                break;
            case R.id.register_button:
                //提交注册信息
                submitRegister();
                break;
            case R.id.hotline_button:
                //热线电话
                bottomPopup.show();
                break;
            case R.id.to_login:
                //登录
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
                break;
        }
    }

    private void submitRegister() {
        String nickname, username, phone, password, email;
        nickname = nicknameEdit.getText().toString();
        username = usernameEdit.getText().toString();
        phone = phoneEdit.getText().toString();
        password = passwordEdit.getText().toString();
        email = emailEdit.getText().toString();
        // Checks run in order and the first failure toasts and stops: nickname, username, phone,
        // password, email present, then email format. The phone is checked only for emptiness; the
        // code sent by send_code goes to signup unchecked.
        if (TextUtils.isEmpty(nickname)) {
            AppLog.showToast(this, getString(R.string.please_enter_your_nickname));
        } else if (TextUtils.isEmpty(username)) {
            AppLog.showToast(this, getString(R.string.please_your_username));
        } else if (TextUtils.isEmpty(phone)) {
            AppLog.showToast(this, getString(R.string.please_enter_your_phone_number));
        } else if (TextUtils.isEmpty(password)) {
            AppLog.showToast(this, getString(R.string.please_enter_password));
        } else if (TextUtils.isEmpty(email)) {
            AppLog.showToast(this, getString(R.string.please_your_email_address));
        } else if (!PhoneUtils.isValidEmail(email))
            AppLog.showToast(this, getString(R.string.e_mail_format_is_incorrect));
            // 可以注册
        else {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.registerClickRegister);
            // The captcha field's text goes to signup as typed, including when it is empty.
            BusinessManager.getInstance().userModule().signup(nickname, username,
                    phone, password, captchaEdit.getText().toString(), new RegisterSuccess(this), new RegisterIgnoreErrorCallback(this));
        }
    }

    private void sendCaptcha(String phone) {
        if (!codeSent) {
            //发送短信验证码
            BusinessManager.getInstance().userModule().send_captcha(phone, "sms", "signup", new RegisterSuccessCallback(this), new RegisterErrorCallback(this));
        } else {
            //获取语音验证码
            GlobalStore.getMessageHelper().showPopup(this, getString(R.string.attention), getString(R.string.voice_verification_code_will_be_sent), new RegisterVoiceCaptchaClickListener(this, phone));
        }
    }

    private void setupPopup() {
        bottomPopup.setOKText(getString(R.string.hotline));
        // The OK button reads the hotline string and gets its own click listener.
        bottomPopup.setOKListener(new RegisterSubmitClickListener(this));
    }

    /**
     * 拨打热线电话
     */
    final void dialHotline() {
        // ACTION_DIAL only opens the dialer with the hotline number filled in and places no call,
        // so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getResources().getString(R.string.hotline)));
        // NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
