/*
 * Creates its HomeService proxy once, in the constructor, from a Retrofit built by ApiUtils on the
 * given OkHttp client, and keeps the RequestHelper alongside it.
 */
package com.dorromex.nearfriend.api.home;

import com.dorromex.nearfriend.api.ApiUtils;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wraps HomeService, which declares no requests yet.
 */
public class HomeApi {
    private RequestHelper requestHelper;
    private HomeService homeService;

    public HomeApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        this.requestHelper = requestHelper;
        Retrofit retrofit = ApiUtils.initRetrofit(okHttpClient);
        homeService = retrofit.create(HomeService.class);
    }
}
