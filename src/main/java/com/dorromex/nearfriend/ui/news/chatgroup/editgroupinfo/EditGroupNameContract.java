/*
 * Pairs the edit-name presenter with its view. The view methods are the callbacks the presenter
 * forwards to, and Presenter adds nothing to BasePresenter.
 */
package com.dorromex.nearfriend.ui.news.chatgroup.editgroupinfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface EditGroupNameContract {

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
