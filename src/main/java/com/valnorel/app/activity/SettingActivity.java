/*
 * Settings screen with five rows that share one click listener, a share popup, and a bottom popup
 * whose OK action is SettingClearCacheListener. The activity serves as the title bar's callback,
 * where only the left button acts, closing the page. It is also handed to the share popup, and
 * onScrolled turns a choice code into a shareApp argument. Back hides an open popup before
 * leaving.
 */
package com.valnorel.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ScrollListener;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ThrottledClickListener;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements ScrollListener, TitleViewCallback {
    private TitleView titleView;

    private RelativeLayout accountItem;
    private RelativeLayout privacyItem;
    private RelativeLayout cacheItem;
    private RelativeLayout aboutItem;
    private RelativeLayout logoutItem;

    SharePopupView sharePopup;
    BottomPopupView bottomPopup;

    // ***************************************************************************************
    // Initialize.
    // ***************************************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initViews();
    }

    @Override
    public void onBackPressed() {
        // Hides the share popup first, then the bottom popup. Only when neither is shown does back
        // leave the screen.
        if (null != sharePopup && sharePopup.isShown()) {
            sharePopup.hide();
        } else if (null != bottomPopup && bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_SETTING;
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        titleView.setTitleType(12, getString(R.string.title_set_title));
        titleView.setCallback(this);

        accountItem = (RelativeLayout) findViewById(R.id.rl_setting_account);
        accountItem.setOnClickListener(itemClickListener);
        privacyItem = (RelativeLayout) findViewById(R.id.rl_setting_privacy);
        privacyItem.setOnClickListener(itemClickListener);
        cacheItem = (RelativeLayout) findViewById(R.id.rl_setting_cache);
        cacheItem.setOnClickListener(itemClickListener);
        aboutItem = (RelativeLayout) findViewById(R.id.rl_setting_about);
        aboutItem.setOnClickListener(itemClickListener);
        logoutItem = (RelativeLayout) findViewById(R.id.rl_setting_logout);
        logoutItem.setOnClickListener(itemClickListener);

        sharePopup = (SharePopupView) findViewById(R.id.spv_setting_share);
        bottomPopup = (BottomPopupView) findViewById(R.id.bpv_setting_tips);

        this.initPopups();
    }

    private void initPopups() {
        // The type and callback are set once, before any row click can show the popup. The OK
        // button's text and colour are fixed here too.
        sharePopup.setType(2);
        sharePopup.setCallback(this);
        bottomPopup.setOKText(getString(R.string.title_yes));
        bottomPopup.setOKTextColor(Color.parseColor("#ff2626"));
        bottomPopup.setOKListener(new SettingClearCacheListener(this));
    }

    /**
     * Created at construction, so it already exists when initViews gives this one shared instance
     * to all five rows.
     */
    private ThrottledClickListener itemClickListener = new SettingItemClickListener(this);

    // ***************************************************************************************
    // Http callbacks.
    // ***************************************************************************************

    @Override
    public void onLeftButtonClick() {
        // Closes this page by its page id through the page helper.
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_SETTING);
    }

    @Override
    public void onRightButtonClick() {
    }

    /**
     * Title type 12 shows only the back button, so the other controls do nothing.
     */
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

    @Override
    public void onScrolled(int positive) {
        // Codes 1, 2 and 7 map to shareApp arguments 0, 1 and 4. Any other code does nothing.
        switch (positive) {
            case 1:
                BusinessManager.getInstance().socialModule().shareApp(SettingActivity.this, 0);
                break;

            case 2:
                BusinessManager.getInstance().socialModule().shareApp(SettingActivity.this, 1);
                break;

            case 7:
                BusinessManager.getInstance().socialModule().shareApp(SettingActivity.this, 4);
                break;
        }
    }
}
