/*
 * Stores the MeApi passed to its injected constructor in a package-visible field.
 */
package com.dorromex.nearfriend.ui.news;

import com.dorromex.nearfriend.api.me.MeApi;

import javax.inject.Inject;

/**
 * 联系人页（好友、附近、群组）的容器：数据由各子页自己的 Presenter 获取
 */
public class NewsPresenter {

    MeApi mApi;

    @Inject
    public NewsPresenter(MeApi api) {
        this.mApi = api;
    }
}
