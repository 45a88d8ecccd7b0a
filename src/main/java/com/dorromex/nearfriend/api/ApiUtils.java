/*
 * Builds the Retrofit instance that the API classes use, from an OkHttp client the caller
 * supplies. The base address is read on each call from a system property, falling back to the
 * constant, and the order of the converters decides how each response type is parsed.
 */
package com.dorromex.nearfriend.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dorromex.nearfriend.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit：String 返回原始报文，其他类型（BaseEntity 等）用 fastjson 解析；返回 RxJava 的 Observable
 */
public class ApiUtils {
    /**
     * 系统属性 nearfriend.baseUrl 可把接口地址指向别的服务器（如本机测试服务），默认 Constants.Base_URL
     */
    public static final String BASE_URL_PROPERTY = "nearfriend.baseUrl";

    public static Retrofit initRetrofit(OkHttpClient okHttpClient) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Constants.Base_URL);
        // Retrofit rejects a base URL whose path does not end in '/', so one is appended; for
        // example, a base ending in /api becomes /api/.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
