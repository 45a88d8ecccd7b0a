package com.dorromex.nearfriend.components.okhttp;

import okhttp3.OkHttpClient;

/**
 * 持有带 Cookie 的接口客户端，供需要直接发请求的地方使用
 */
public class OkHttpHelper {
    private OkHttpClient mOkHttpClient;

    public OkHttpHelper(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
