/*
 * Runs the formal sign-in screen with company, username and password fields. When a username was
 * remembered, saved values from preferences fill in the form. updateLoginButton enables login only
 * when all three fields hold text. Tapping login checks the fields in order, shows a progress
 * dialog and passes the values to the user module with success and error callbacks. The call text
 * opens a bottom popup whose OK action dials the service number. Back and the temporary-login
 * button both replace this page with another through the page helper.
 */
package com.valnorel.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.Utility;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TitleViewCallback {

    private ClearEditText companyEdit;
    ClearEditText usernameEdit;
    private ClearEditText passwordEdit;
    private Button loginButton;
    private Button temporaryLoginButton;
    private TextView callText;
    private BottomPopupView bottomPopup;

    private boolean rememberPassword = false;
    private boolean rememberUsername = false;
    private boolean rememberCompany = false;
    private boolean agreedTerms = false;
    private boolean pendingCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initViews();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_LOGIN;
    }

    private void initViews() {
        companyEdit = (ClearEditText) findViewById(R.id.edit_company);
        usernameEdit = (ClearEditText) findViewById(R.id.edit_username);
        passwordEdit = (ClearEditText) findViewById(R.id.edit_password);

        loginButton = (Button) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        temporaryLoginButton = (Button) findViewById(R.id.temporary_login);
        temporaryLoginButton.setOnClickListener(this);

        callText = (TextView) findViewById(R.id.login_call_text);
        callText.setOnClickListener(this);

        // The popup is built in code and laid over the whole content, MATCH_PARENT in both
        // directions, then hidden at once so that it appears only when the call text is tapped.
        bottomPopup = new BottomPopupView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(bottomPopup, layoutParams);
        bottomPopup.hide();
        initPopup();
        String username = Utility.readPreference("remember_username");
        // The remembered username gates the prefill: when it is empty, the saved company and
        // password are not read even if they are stored.
        if (!(TextUtils.isEmpty(username))) {
            String password = Utility.readPreference("remember_password");
            String company = Utility.readPreference("remember_company");
            companyEdit.setText(company);
            usernameEdit.setText(username);
            passwordEdit.setText(password);
        }
        // Watchers are attached after the prefill, so the setText calls above do not notify them.
        companyEdit.addTextChangedListener(new LoginInputWatcher(this));
        usernameEdit.addTextChangedListener(new LoginFieldWatcher(this));
        passwordEdit.addTextChangedListener(new LoginFormWatcher(this));
    }


    private void initPopup() {
        bottomPopup.setOKText(getString(R.string.call_service_tel));
        bottomPopup.setOKTextColor(getResources().getColor(R.color.common_color_top_bar));
        bottomPopup.setCancelTextColor(getResources().getColor(R.color.common_color_top_bar));
        bottomPopup.setOKListener(new LoginButtonClickListener(this));
    }

    //呼叫服务
    final void callService() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // number comes from the same string resource shown as the popup's OK text.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.call_service_tel)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // An open popup is closed first; otherwise back opens the home page and closes this one
        // instead of returning to the previous page.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_HOME, null);
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == loginButton) {
            // Fields are checked company, then username, then password, and only the first empty
            // one gets a toast; only a zero-length string is rejected, so text of just spaces
            // passes.
            if (!companyEdit.getText().toString().equalsIgnoreCase("")) {
                if (!usernameEdit.getText().toString().equalsIgnoreCase("")) {
                    if (!passwordEdit.getText().toString().equalsIgnoreCase("")) {
                        String company = companyEdit.getText().toString();
                        String username = usernameEdit.getText().toString();
                        String password = passwordEdit.getText().toString();

                        // The progress dialog appears before the request, and the company is also
                        // given to the success callback along with this activity.
                        GlobalStore.getMessageHelper().showProcessing(LoginActivity.this, getString(R.string.loading_data));

                        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.fomalLoginClickLogin);

                        BusinessManager.getInstance().
                                userModule().
                                login(company, username, password, new LoginSuccessCallback(this, company), new LoginErrorCallback(this));
                    } else {
                        GlobalStore.getMessageHelper().showToast(getString(R.string.input_your_password));
                    }
                } else {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.input_your_username));
                }
            } else {
                GlobalStore.getMessageHelper().showToast(getString(R.string.input_your_company));
            }
        } else if (view == callText) {
            bottomPopup.show();
        } else if (view == temporaryLoginButton) {
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_LOGIN_TEMPORARY, null);
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN);

            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.fomalLoginClickFreeLogin);
        }
    }

    /**
     * Package-private so other classes in this package can start the charge-person request; its
     * errors go to a callback built with this activity.
     */
    final void loadChargePerson() {
        BusinessManager.getInstance().bulletinModule().requestchargePerson(new LoginChargePersonCallback(this), new LoginNoopErrorCallback(this));
    }

    final void updateLoginButton() {
        String company = companyEdit.getText().toString();
        String username = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Login is enabled only when every field is non-empty, and isEnabled is checked first so
        // the state is set only when it changes. Example: company "a", username "b" and an empty
        // password give a disabled button.
        if (company.length() > 0 && username.length() > 0 && password.length() > 0) {
            if (!loginButton.isEnabled()) {
                loginButton.setEnabled(true);
            }
        } else {
            if (loginButton.isEnabled()) {
                loginButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        // The title bar's left button closes the page and records a back event; unlike the
        // hardware back key, it does not open the home page.
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_LOGIN);

        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBackForLogin);
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onSearchClick() {

    }

}
