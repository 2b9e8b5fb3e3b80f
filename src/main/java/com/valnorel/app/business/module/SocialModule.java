/*
 * Handles third-party login and sharing through the WeChat and QQ managers. A login stores the
 * caller's callbacks and starts the platform request; the result later comes back through the
 * WecharAndQQLoginCallback methods. Those methods record the open id, nickname and avatar and post
 * a message to a Handler, whose handleMessage calls the stored callbacks or shows a toast. onStart
 * creates that Handler, so it has to run before any login result arrives. The share methods build
 * a link and text from a BulletinInfo or an app string and pick a platform by number.
 */
package com.valnorel.app.business.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ShareUrls;
import com.valnorel.app.ui.wxapi.QQShareManager;
import com.valnorel.app.ui.wxapi.WXShareManager;
import com.valnorel.app.ui.wxapi.WecharAndQQLoginCallback;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class SocialModule extends ModuleBase implements Handler.Callback, WecharAndQQLoginCallback {
    /**
     * Created in onStart on the calling thread's Looper, so handleMessage runs on that thread
     * rather than wherever the platform callback fires.
     */
    private Handler handler;

    /**
     * Filled by onComplete and read through the getters; they keep the values of the last
     * completed login.
     */
    private String openId;
    private String nickName;
    private String avatarUrl;
    /**
     * Stored by each login call and replaced by the next, so only the latest caller hears of a
     * result.
     */
    private ModuleCallback.SocialUserInfoCallback userInfoCallback;
    private ModuleCallback.ErrorCallback errorCallback;

    @Override
    public void onStart() {
        handler = new Handler(this);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public String openID() {
        return openId;
    }

    public String nickName() {
        return nickName;
    }

    public String avatarUrl() {
        return avatarUrl;
    }

    /**
     * 第三方平台登录
     */
    public void loginToThirdPartyPlatform(
            Activity activity, int type,
            ModuleCallback.SocialUserInfoCallback userInfoCallback, ModuleCallback.ErrorCallback errorCallback) {
        this.userInfoCallback = userInfoCallback;
        this.errorCallback = errorCallback;

        // Type 0 starts WeChat login and 1 starts QQ login; any other value starts nothing, though
        // the callbacks are still stored.
        switch (type) {
            case 0:
                loginWeChat(activity);
                break;
            case 1:
                loginQQ(activity);
                break;
        }
    }

    /**
     * 分享招标公告
     */
    public void shareBulletin(Activity activity, BulletinInfo type, int platform) {
        // The bulletin id is formatted into the share URL template, and the description is the
        // source and tender on two lines.
        String url = String.format(ShareUrls.BULLETIN_SHARE_URL, type.id);
        String title = type.title;
        if (title.length() > 15) {
            title = title.substring(0, 15) + "......";
        }

        // Platform 0 shares to a WeChat chat, 1 to the WeChat timeline with an empty description,
        // and 4 to QQ; other values do nothing.
        switch (platform) {
            case 0:
                //微信好友
                shareWeChatSession(activity, type.title, String.format("%s\n%s", type.source, type.tender), url);
                break;
            case 1:
                //朋友圈
                shareWeChatTimeline(activity, type.title, "", url);
                break;
            case 4:
                //QQ
                shareQQ(activity, type.title, String.format("%s\n%s", type.source, type.tender), url);
                break;
        }
    }

    /**
     * 分享项目公告
     */
    public void shareProject(Activity activity, BulletinInfo type, int platform) {
        String title = type.title;
        // Same flow as shareBulletin except that the project URL template is used.
        String url = String.format(ShareUrls.PROJECT_SHARE_URL, type.id);
        if (title.length() > 15) {
            title = title.substring(0, 15) + "......";
        }

        switch (platform) {
            case 0:
                //微信好友
                shareWeChatSession(activity, type.title, String.format("%s\n%s", type.source, type.tender), url);
                break;
            case 1:
                //朋友圈
                shareWeChatTimeline(activity, type.title, "", url);
                break;
            case 4:
                //QQ
                shareQQ(activity, type.title, String.format("%s\n%s", type.source, type.tender), url);
                break;
        }
    }

    /**
     * 分享应用
     */
    public void shareApp(Activity activity, int platform) {
        // The app share uses a fixed page URL, a string-resource title and an empty description
        // for every platform.
        String url = ShareUrls.SHARE_PAGE_URL;
        String title = App.getString2(R.string.share_app_title);
        switch (platform) {
            case 0:
                //微信好友
                shareWeChatSession(activity, title, "", url);
                break;
            case 1:
                //朋友圈
                shareWeChatTimeline(activity, title, "", url);
                break;
            case 4:
                //QQ
                shareQQ(activity, title, "", url);
                break;
        }
    }

    private void loginWeChat(Activity activity) {
        WXShareManager.getInstance(activity).sendLoginRequest();
    }

    /**
     * Exposes this module as the receiver of login results.
     */
    public WecharAndQQLoginCallback getWecharCallback() {
        return this;
    }

    private void loginQQ(Activity activity) {
        QQShareManager.getInstance(activity).login();
    }

    /**
     * 分享微信会话(单聊或群聊)
     */
    private void shareWeChatSession(Activity activity, String title, String description, String url) {
        // The last argument selects the target: 0 here for a chat, 1 in shareWeChatTimeline for
        // the timeline.
        WXShareManager.getInstance(activity).shareWebpage(title, description, url, 0);
    }

    /**
     * 分享朋友圈
     */
    private void shareWeChatTimeline(Activity activity, String title, String description, String url) {
        WXShareManager.getInstance(activity).shareWebpage(title, description, url, 1);
    }

    /**
     * QQ分享
     */
    private void shareQQ(Activity activity, String title, String description, String url) {
        QQShareManager.getInstance(activity).shareToQQ(activity, title, description, url);
    }


    /**
     * Message codes passed from the login callbacks to handleMessage; FAIL is 2, the value onError
     * sends.
     */
    public static final int CANCEL = 1;
    public static final int SUCCESS = 3;
    public static final int SUCCESS_QQ = 4;
    public static final int FAIL = 2;

    @Override
    public void onCancel() {
        handler.sendEmptyMessage(CANCEL);
    }

    @Override
    public void onComplete(String id, JSONObject object) {
        openId = id;

        Message msg = new Message();
        // An empty headimgurl is treated as a QQ reply, so the avatar comes from figureurl_qq_2
        // and the message is SUCCESS_QQ; otherwise the WeChat avatar is used with SUCCESS.
        if (TextUtils.isEmpty(object.optString("headimgurl"))) {
            avatarUrl = object.optString("figureurl_qq_2");
            msg.what = SUCCESS_QQ;
        } else {
            avatarUrl = object.optString("headimgurl");
            msg.what = SUCCESS;
        }
        nickName = object.optString("nickname");
        // The open id travels as the message object and is what the success callback receives.
        msg.obj = openId;

        handler.sendMessage(msg);
    }

    @Override
    public void onError(UiError uiError) {
        Log.v("Sonar", "--error-->");
        // Since 2 is FAIL, platform errors show the failure toast and call the error callback with
        // code 0.
        handler.sendEmptyMessage(2);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // CANCEL only dismisses the progress display and calls neither callback; both success
        // codes deliver the open id the same way.
        switch (msg.what) {
            case CANCEL:
                GlobalStore.getMessageHelper().dismissProcessing();
                break;
            case FAIL:
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.app_wechat_fail));

                if (errorCallback != null) {
                    errorCallback.onError(0);
                }
                break;
            case SUCCESS:
                if (userInfoCallback != null) {
                    userInfoCallback.onSuccess((String) msg.obj);
                }
                break;
            case SUCCESS_QQ:
                if (userInfoCallback != null) {
                    userInfoCallback.onSuccess((String) msg.obj);
                }
                break;
        }

        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
