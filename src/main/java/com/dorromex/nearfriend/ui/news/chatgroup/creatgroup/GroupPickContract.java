/*
 * Pairs the group picker's view operations with its presenter, whose only request is createGroup
 * with a parameter map.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.creatgroup;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

import java.util.Map;

/**
 * 群选人 contract
 */
public interface GroupPickContract {
    interface View extends BaseView {
        void initView();
        void initData();
        void back();
        void showGroupListActivity();
        void doResult();
        void showLoading();
        void hideLoading();

    }

    interface Presenter extends BasePresenter<View> {
        void createGroup(Map<String, Object> stringObjectMap);

    }
}
