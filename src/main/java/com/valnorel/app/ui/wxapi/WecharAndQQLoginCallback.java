package com.valnorel.app.ui.wxapi;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 微信、QQ 第三方登录的结果回调（SocialModule 实现）。
 */
public interface WecharAndQQLoginCallback {
    void onCancel();

    /**
     * @param openId   第三方账号的 openid
     * @param userInfo 第三方返回的用户资料（微信含 headimgurl，QQ 含 figureurl_qq_2），都含 nickname
     */
    void onComplete(String openId, JSONObject userInfo);

    void onError(UiError uiError);
}
