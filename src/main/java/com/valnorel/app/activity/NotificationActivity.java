/*
 * Shows the notice list in a NoticeFragment and wires the title bar and two popups to notification
 * actions. onCreate runs initViews, initFragment and setupContent in that order. The title view
 * must be found before its title is set, and the fragment must exist before it replaces the
 * notice_content container. The title bar's left button closes the page and its right button opens
 * rightPopup. The bottom popup's first action opens the read-notifications page, and its second
 * marks all notices read through the push service.
 */
package com.valnorel.app.activity;

import android.os.Bundle;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ButtomThreeRowPopup;
import com.valnorel.app.baseView.HomeRightPopup;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.ThreeRowListener;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.baseView.TripleActionListener;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.fragment.NoticeFragment;

/**
 * Acts as the title bar callback and the bottom popup listener itself, while rightPopup uses a
 * separate listener built with this activity.
 */
public class NotificationActivity extends BaseFragmentActivity implements ThreeRowListener, TitleViewCallback {
    NoticeFragment noticeFragment;
    private TitleView titleView;
    LoadingView loadingView;
    HomeRightPopup rightPopup;
    private ButtomThreeRowPopup bottomPopup;
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        initViews();
        initFragment();
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_NOTIFICATION;
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.inform_title_view);
        loadingView = (LoadingView) findViewById(R.id.notification_loading_view);
        bottomPopup = (ButtomThreeRowPopup) findViewById(R.id.notification_bottom_pop);
        rightPopup = (HomeRightPopup) findViewById(R.id.right_popup);
        rightPopup.setHomeRightPopupClickListener(rightPopupListener);
        rightPopup.setButtonText(getString(R.string.unread_notification), getString(R.string.mark_all_read), getString(R.string.clear_all));
    }

    private void initFragment() {
        noticeFragment = NoticeFragment.newInstance(null);
        titleView.setTitleType(13, getString(R.string.notification));
    }

    private void setupContent() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.notice_content, noticeFragment).commit();
        titleView.setCallback(this);
        bottomPopup.setData(getString(R.string.unread_notification), getString(R.string.mark_all_read));
        bottomPopup.setButtomClickListener(this);
    }

    @Override
    public void onLeftButtonClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_NOTIFICATION);
    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightButtonClick() {
        rightPopup.show();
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
    public void onBackPressed() {
        // Back hides rightPopup when it is showing; otherwise it closes the page through the page
        // helper instead of calling super.onBackPressed.
        if (rightPopup.isShown())
            rightPopup.hide();
        else {
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_NOTIFICATION);
        }
    }

    @Override
    public void onFirstAction() {
        //跳转到已读消息
        GlobalStore.getPageHelper().openPage(KEY_PAGEID.PAGE_NOTIFICATION_HAS_READ, null);
        bottomPopup.hide();
    }

    @Override
    public void onSecondAction() {
        //一键已读
        BusinessManager.getInstance().pushModule().readAll(new NotificationReadCallback(this),
                new NotificationReadErrorCallback(this));
        // Each bottom-popup action hides the popup right after starting its work, so the readAll
        // request is not awaited.
        bottomPopup.hide();
    }

    private TripleActionListener rightPopupListener = new NotificationTitleBarListener(this);

}
