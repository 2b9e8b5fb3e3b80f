/*
 * Click handler for the user info sections. The primary click does nothing, and the secondary
 * click asks the fragment's action listener to refresh its list.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.module.task.ChargeActionListener;

/**
 * 基本信息 — 点击回调
 */
class UserInfoSectionListener implements ChargeActionListener {
    final UserInfoFragment fragment;

    UserInfoSectionListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
    }

    @Override
    public void onSecondaryClick() {
        fragment.actionListener.refreshList();
    }
}
