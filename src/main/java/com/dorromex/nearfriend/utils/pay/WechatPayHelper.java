/*
 * Builds a WeChat SDK handle on the application context and registers the app id with WeChat
 * before returning it; each regToWx call creates and registers a new handle.
 */
package com.dorromex.nearfriend.utils.pay;

import com.dorromex.nearfriend.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：向微信注册应用，得到发起支付用的 IWXAPI
 */
public class WechatPayHelper {
    public static final String APP_ID = "YOUR_WECHAT_APPID";
    private static WechatPayHelper instance;

    public static synchronized WechatPayHelper getInstence() {
        if (instance == null) {
            instance = new WechatPayHelper();
        }
        return instance;
    }

    public IWXAPI regToWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }
}
