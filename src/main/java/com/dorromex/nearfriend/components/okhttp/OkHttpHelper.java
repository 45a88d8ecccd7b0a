/*
 * Constructed from an OkHttp client, it holds no fields and exposes no methods.
 */
package com.dorromex.nearfriend.components.okhttp;

import okhttp3.OkHttpClient;

/**
 * ApplicationComponent.getOkHttpHelper 提供的对象，以带 Cookie 的接口客户端建成
 */
public class OkHttpHelper {
    public OkHttpHelper(OkHttpClient okHttpClient) {
    }
}
