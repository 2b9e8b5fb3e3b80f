/*
 * Wraps one WeChat IWXAPI registered under APP_ID. sendLoginRequest and shareWebpage each build an
 * SDK request and pass it to send, which reports a refused request as UiError -2 to the social
 * module's login callback. Replies from WeChat are not handled here.
 */
package com.valnorel.app.ui.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.UiError;
import com.valnorel.app.business.BusinessManager;

/**
 * 微信登录与网页分享。
 */
public class WXShareManager {
    /** 微信开放平台为本应用登记的 AppID（代码中没有给出，发布前填写） */
    public static final String APP_ID = "";

    private static WXShareManager instance;
    private final IWXAPI api;

    private WXShareManager(Activity activity) {
        // Built from the application context, so the API object is tied to the application rather
        // than to the Activity passed first.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WXShareManager getInstance(Activity activity) {
        // Created once; later calls ignore their Activity argument.
        if (instance == null) {
            instance = new WXShareManager(activity);
        }
        return instance;
    }

    /** 请求微信授权登录 */
    public void sendLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "valnorel_login";
        send(req);
    }

    /**
     * 分享网页
     *
     * @param scene 0 微信好友，1 朋友圈
     */
    public void shareWebpage(String title, String description, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each transaction string distinct, unless two
        // shares start in the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and every other value share to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    /** 微信拒收（手机上没有微信）时，和 QQ 一样向登录与分享的回调报错 */
    private void send(BaseReq req) {
        if (!api.sendReq(req)) {
            BusinessManager.getInstance().socialModule().getWecharCallback()
                    .onError(new UiError(-2, "WeChat not installed", null));
        }
    }
}
