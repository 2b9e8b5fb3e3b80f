/*
 * Sends text to the QQ app through an Android share intent and turns QQ login into an immediate
 * error. Both failures go to the WecharAndQQLoginCallback held by BusinessManager's social module:
 * code -1 for login, -2 when no QQ activity takes the intent.
 */
package com.valnorel.app.ui.wxapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.tencent.tauth.UiError;
import com.valnorel.app.business.BusinessManager;

/**
 * QQ 登录与分享。QQ 开放平台 SDK 不在这里，分享交给手机 QQ 的发送页面；
 * 登录没有 SDK 可用，向登录回调报错。
 */
public class QQShareManager {
    /**
     * Restricting the intent to this package means startActivity throws ActivityNotFoundException
     * when QQ cannot take it.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static QQShareManager instance;
    private final Activity activity;

    private QQShareManager(Activity activity) {
        this.activity = activity;
    }

    public static synchronized QQShareManager getInstance(Activity activity) {
        // A call with a different Activity replaces the instance, so it holds the latest Activity
        // passed.
        if (instance == null || instance.activity != activity) {
            instance = new QQShareManager(activity);
        }
        return instance;
    }

    public void login() {
        WecharAndQQLoginCallback callback = BusinessManager.getInstance().socialModule().getWecharCallback();
        callback.onError(new UiError(-1, "QQ login unavailable", null));
    }

    public void shareToQQ(Activity activity, String title, String summary, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With title T, summary S and URL U the text is T, S and U on three lines; a null or empty
        // summary gives T and U on two lines.
        intent.putExtra(Intent.EXTRA_TEXT, title + (summary == null || summary.length() == 0 ? "" : "\n" + summary) + "\n" + url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BusinessManager.getInstance().socialModule().getWecharCallback()
                    .onError(new UiError(-2, "QQ not installed", null));
        }
    }
}
