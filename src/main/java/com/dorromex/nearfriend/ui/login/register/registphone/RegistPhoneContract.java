/*
 * Pairs the presenter and view contracts for the password step. The view exposes the navigation,
 * loading and error callbacks the presenter drives, and showRegistInfoActivity appears on both
 * sides.
 */
package com.dorromex.nearfriend.ui.login.register.registphone;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface RegistPhoneContract {
    interface Presenter extends BasePresenter<View> {

        void showRegistInfoActivity();
    }

    interface View extends BaseView {

        void back();

        void initTitleView();

        void initView();

        void onEmpty();

        void onError(String msg);

        void showLoading();

        void hideLoading();

        void showRegistInfoActivity();
    }
}
