/*
 * Shows the current account. loadUserInfo takes the user cached in the user module, or requests it
 * with success and error callbacks when nothing is cached. showUser then fills the name and
 * contact texts and sets up the title bar. Formal users see their email address and other users
 * see their mobile number. Two rows share one throttled click listener, and showConfirmDialog
 * opens a centred popup whose listener is built on this activity.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.UserInfo;
import com.valnorel.app.custom.ThrottledClickListener;

public class AccountActivity extends BaseActivity {

    private TitleView titleView;
    UserInfo userInfo;

    private TextView nameText;
    private TextView contactText;

    private RelativeLayout row1;
    private RelativeLayout row2;
    private ThrottledClickListener clickListener = new AccountClickListener(this);

    private TitleViewCallback titleCallback = new AccountTitleCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903041);
        initViews();
        // initViews must come first, because when a user is already cached loadUserInfo calls
        // showUser at once and writes to the views.
        loadUserInfo();
    }

    /**
     * A null cached user triggers a network request. Otherwise the cached user is shown
     * immediately, so userInfo is non-null whenever showUser is reached from here.
     */
    public void loadUserInfo() {
        userInfo = BusinessManager.getInstance().userModule().user_info();
        if (userInfo == null) {
            BusinessManager.getInstance().userModule().getUserDetail(new AccountUserInfoCallback(this), new AccountErrorCallback(this));
        } else
            showUser();
    }

    private void initViews() {
        titleView = (TitleView)findViewById(R.id.account_title_view);
        nameText = (TextView)findViewById(R.id.nameText);
        contactText = (TextView)findViewById(R.id.contactText);
        row1 = (RelativeLayout)findViewById(R.id.row1);
        row2 = (RelativeLayout)findViewById(R.id.row2);

        row1.setOnClickListener(clickListener);
        row2.setOnClickListener(clickListener);
    }

    /**
     * Reads userInfo's fields, so userInfo must be set before this is called. The label and
     * contact texts come from the user module's formal-user check, not from userInfo itself.
     */
    final void showUser() {
        if (BusinessManager.getInstance().userModule().isFormalUser()) {
            nameText.setText(getString(2131099912));
            contactText.setText(userInfo.email);
        } else {
            nameText.setText(getString(2131099940));
            contactText.setText(userInfo.mobile_phone_number);
        }

        // The title type and callback are set here rather than in initViews, so on the request
        // path the title bar stays unset until the user has been shown.
        titleView.setTitleType(12, getResources().getString(2131100268));
        titleView.setCallback(titleCallback);
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_ACCOUNT;
    }

    final void showConfirmDialog() {
        GlobalStore.getMessageHelper().showPopupContentCenter(this, getString(2131100015),
                getString(2131100168), new AccountLogoutClickListener(this));
    }
}
