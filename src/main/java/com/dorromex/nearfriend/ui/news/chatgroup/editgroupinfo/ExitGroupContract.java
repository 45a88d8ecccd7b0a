/*
 * Pairs the exit-group presenter with its view. The view methods are the callbacks the presenter
 * forwards to, and Presenter adds nothing.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface ExitGroupContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView{

        void initData();

        void initView();

        void showLoading();

        void hideLoading();

        void doResult();

        void back();

    }
}
