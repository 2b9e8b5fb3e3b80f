/*
 * Runs the temporary sign-in screen, where a user logs in with an account and password. Every
 * bound control sends its clicks to one onClick that switches on view ID. Register and
 * forgot-password open their pages, login checks the fields and calls the user module, and
 * back-login returns to the formal login page. The call text opens a popup whose OK action dials
 * the service number. Both login callbacks receive the account along with this activity.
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
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.PromptWithoutTitleAndCancel;
import com.valnorel.app.business.BusinessManager;

public class LoginTemporaryActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText accountEdit, passwordEdit;
    private TextView registerText, forgetPasswordText;
    private Button loginButton, backLoginButton;
    private TextView callText;
    private BottomPopupView bottomPopup;
    PromptWithoutTitleAndCancel promptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_temporary);
        isAppInBackground();
    }

    //加载控件
    private void isAppInBackground() {
        // All five clickable views share this activity as their listener, so onClick must have a
        // case for each ID bound here.
        accountEdit = (ClearEditText) findViewById(R.id.edit_account);
        passwordEdit = (ClearEditText) findViewById(R.id.edit_password);
        registerText = (TextView) findViewById(R.id.register);
        registerText.setOnClickListener(this);
        forgetPasswordText = (TextView) findViewById(R.id.forget_password);
        forgetPasswordText.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        backLoginButton = (Button) findViewById(R.id.back_login);
        backLoginButton.setOnClickListener(this);

        callText = (TextView) findViewById(R.id.temporary_call_text);
        callText.setOnClickListener(this);

        // Unlike the formal login page, this popup is taken from the layout instead of being
        // created in code.
        bottomPopup = (BottomPopupView)findViewById(R.id.popup);
        promptView = (PromptWithoutTitleAndCancel)findViewById(R.id.promt);

        initPopup();
    }

      /*
        设置contentView里面的点击事件
         */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_REGISTER, null);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.freeLoginClickRegister);
                break;
            case R.id.forget_password:
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_FORGET_PASSWORD_TEMPORARY, null);
                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.freeLoginClickForgetPassword);
                break;
            case R.id.login:
                String account = accountEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // The account is checked before the password; TextUtils.isEmpty rejects only null
                // or zero-length text, so input of just spaces still reaches doTemporaryLogin.
                if (TextUtils.isEmpty(account)) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.account_address_empty));
                } else if (TextUtils.isEmpty(password)) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.input_your_password));
                } else {
                    doTemporaryLogin(account, password);
                }
                break;
            // Back-login opens the formal login page and closes this one, so the two login pages
            // replace each other instead of stacking.
            case R.id.back_login:
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN, null);
                GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY);

                GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.freeLoginClickFomalLogin);
                break;
            case R.id.temporary_call_text:
                bottomPopup.show();
                break;
            default:
                break;
        }
    }

    //临时登录
    private void doTemporaryLogin(final String account, final String password) {
        // The progress dialog and the click event come before the request, so the event is
        // recorded even if login then fails.
        GlobalStore.getMessageHelper().showProcessing(this, getString(R.string.loading_data));

        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.freeLoginClickLogin);

        BusinessManager.getInstance()
                .userModule()
                .loginTemporary(account, password, new LoginTemporarySuccessCallback(this, account), new LoginTemporaryErrorCallback(this,account));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; otherwise it opens the home page and closes this one.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY);
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY;
    }

    private void initPopup() {
        bottomPopup.setOKText(getString(R.string.call_service_tel));
        bottomPopup.setOKListener(new LoginTemporaryClickListener(this));
    }

    final void callService() {
        // ACTION_DIAL only fills in the service number in the dialer; the user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.call_service_tel)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
