/*
 * Pairs the view and presenter interfaces for the withdrawal account screen. The presenter gets
 * its view through attachView and then drives it, for example showing and hiding loading around
 * requests and pushing fetched lists through updateView.
 */
package com.dorromex.nearfriend.ui.me.withdraw;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.WithDrawEntity;

import java.util.List;

/**
 * 我的提现账号
 */

public class MyWithDrawContract {

    interface View extends BaseView {

        void initView();

        void back();

        void showLoading();

        void hideLoading();

        void updateView(List<WithDrawEntity> entities);

        void deleteData();

        void showDetailActivity();
    }

    interface Presenter extends BasePresenter<View> {
        void initView();

        void getCollectList();

        void back();
    }
}
