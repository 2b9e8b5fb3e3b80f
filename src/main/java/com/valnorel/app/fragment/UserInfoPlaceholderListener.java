/*
 * Keeps a reference to the user info fragment while implementing MarkerInterface, and adds no
 * methods of its own.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.activity.MarkerInterface;

/**
 * 基本信息 — 标记监听
 */
class UserInfoPlaceholderListener implements MarkerInterface {
    final UserInfoFragment fragment;

    UserInfoPlaceholderListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
}
