/*
 * Presenter holding the MeApi that Dagger injects through its constructor; it keeps no other
 * state.
 */
package com.dorromex.nearfriend.ui.dynamic;

import com.dorromex.nearfriend.api.me.MeApi;

import javax.inject.Inject;

/**
 * 发现页（好友动态、附近动态）的容器：数据由各子页自己的 Presenter 获取
 */
public class DynamicPresenter {

    MeApi mApi;

    @Inject
    public DynamicPresenter(MeApi api) {
        this.mApi = api;
    }
}
