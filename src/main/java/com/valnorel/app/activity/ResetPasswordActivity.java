/*
 * Drives the reset-password screen. The title bar's right text runs submitReset, which reads the
 * account, new password and captcha fields, stops with a toast at the first empty one, and
 * otherwise asks the user module to reset the password with success and error callbacks. A second
 * path through onClick checks the phone, captcha and new-password fields, and either sends a
 * captcha or, while a countdown runs, offers a voice captcha instead. The countingDown and
 * captchaSent flags, which this class only reads, decide between those captcha actions and whether
 * the captcha button may be re-enabled.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;

import static com.valnorel.app.baseFunction.Define.KEY_PAGEID.PAGE_RESET_PASSWORD;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, TitleViewCallback {
    private RelativeLayout actionLayout;
    private TitleView titleView;
    ClearEditText phoneInput;
    private ClearEditText newPasswordInput;
    ClearEditText codeInput;
    Button captchaButton;
    private Button submitButton;
    private ClearEditText accountInput;
    ResetPasswordCountdownTimer resetHandler;
    /**
     * Read-only here: countingDown picks between requesting a new captcha and offering the voice
     * popup, and while captchaSent is true updateButtonStates never re-enables the captcha button.
     */
    boolean countingDown, captchaSent;
    private ClearEditText confirmInput;
    private ClearEditText verifyInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_reset_password);
        initViews();
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return PAGE_RESET_PASSWORD;
    }

    /**
     * Binds the account, confirm and verify inputs that submitReset reads, and creates the
     * countdown timer; it must run after setContentView, since findViewById searches the inflated
     * layout.
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_View);
        accountInput = (ClearEditText) findViewById(R.id.reset_input_account);
        confirmInput = (ClearEditText) findViewById(R.id.reset_input_confirm);
        verifyInput = (ClearEditText) findViewById(R.id.reset_input_verify);
        // 30 * 1000L gives a 30000 ms span stepped every 1000 ms, so 30 steps; the L suffix keeps
        // the product a long.
        resetHandler = new ResetPasswordCountdownTimer(this, 30 * 1000L, 1000L);
        //--------------------------  标题栏
        titleView.setTitleType(3);
        titleView.setTitle(getString(R.string.reset_password));
        titleView.setCallback(this);
    }




    /**
     * Keeps both buttons in step with the text. The captcha button turns on only for a non-empty
     * phone with no captcha sent yet, and turns off when the phone is cleared. Submit turns on
     * only when the phone, new password and code are all non-empty, so a filled phone and password
     * with an empty code leave it off. Each setEnabled call is guarded by the current state, so a
     * button already in the wanted state is left untouched.
     */
    final void updateButtonStates() {
        String telephone = phoneInput.getText().toString();
        String newpassword = newPasswordInput.getText().toString();
        String code = codeInput.getText().toString();


        if(telephone.length()>0) {
            if(captchaButton.isEnabled() == false && captchaSent==false) {
                captchaButton.setEnabled(true);
            }
        } else {
            if(captchaButton.isEnabled() == true) {
                captchaButton.setEnabled(false);
            }
        }


        if(telephone.length()>0  && newpassword.length()>0 && code.length()>0) {
            if(submitButton.isEnabled() == false) {
                submitButton.setEnabled(true);
            }
        } else {
            if(submitButton.isEnabled() == true) {
                submitButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == captchaButton) {
            // Only a fully empty phone field is rejected; whitespace passes this check.
            if (phoneInput.getText().toString().equalsIgnoreCase("")) {
                GlobalStore.getMessageHelper().showToast(getString(R.string.inputphone));
                return;
            }

            // Outside a countdown a fresh captcha request goes out for the phone with no error
            // callback; during one, the popup offers a voice captcha instead of resending.
            if (countingDown == false) {
                BusinessManager.getInstance().utilModule().sendCaptcha(
                        phoneInput.getText().toString(),
                        2,
                        new ResetPasswordCaptchaSuccessCallback(this),
                        null);
            }else {
                GlobalStore.getMessageHelper().showPopup(this, getString(R.string.resending), getString(R.string.resend_voice_captcha), new ResetPasswordVoiceClickListener(this));
            }
        } else if (v == submitButton) {

            // Checks run phone, captcha, new password and stop at the first empty field, so each
            // tap shows at most one toast.
            if (phoneInput.getText().toString().equalsIgnoreCase("")) {
                GlobalStore.getMessageHelper().showToast(getString(R.string.inputphone));
                return;
            }
            if (codeInput.getText().toString().equalsIgnoreCase("")) {
                GlobalStore.getMessageHelper().showToast(getString(R.string.capature));
                return;
            }

            if (newPasswordInput.getText().toString().equalsIgnoreCase("")) {
                GlobalStore.getMessageHelper().showToast(getString(R.string.inputnew));
                return;
            }

            String account = phoneInput.getText().toString();
            String password = newPasswordInput.getText().toString();
            String execusitor = codeInput.getText().toString();
            // The captcha text goes in as the third argument; this path gives no error callback,
            // unlike submitReset.
            BusinessManager.getInstance().userModule().resetPassword(account, password,execusitor,
                    new ResetPasswordEmptySuccessCallback(this), null);
        } else if(v == actionLayout) {

        }
    }


    /**
     * Closes the page through the page helper by its page id.
     */
    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(PAGE_RESET_PASSWORD);
    }

    @Override
    public void onRightTextClick() {
        submitReset();
    }

    /**
     * Validation order is account, new password, captcha, and TextUtils.isEmpty also counts null
     * as empty. For example, an empty account with a filled password shows only the account tip
     * and sends nothing.
     */
    public void submitReset() {
// check the input
        String user_name = accountInput.getText().toString();
        String user_password = confirmInput.getText().toString();
        String captcha = verifyInput.getText().toString();

        if (TextUtils.isEmpty(user_name)) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.input_account_tip));
            return;
        }

        if (TextUtils.isEmpty(user_password)) { //信息不完整
            GlobalStore.getMessageHelper().showToast(getString(R.string.input_new_password_tip));
            return;
        }

        if (TextUtils.isEmpty(captcha)) { //信息不完整
            GlobalStore.getMessageHelper().showToast(getString(R.string.input_captcha_tip));
            return;
        }


        BusinessManager.getInstance().userModule().resetPassword(user_name,user_password, captcha,
                new ResetPasswordSuccessCallback(this), new ResetPasswordErrorCallback(this));
    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onSearchClick() {

    }



}
