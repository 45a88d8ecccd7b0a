/*
 * Pairs the view and presenter interfaces of the registration-complete screen; the presenter's
 * initView calls the view's initView.
 */
package com.dorromex.nearfriend.ui.login.register.registcomplate;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface RegistComplateContract {
    interface View extends BaseView{
        void initView();
        void back();
        void doResult();
        void showLoading();
        void hideLoading();
    }
    interface Presenter extends BasePresenter<View>{
        void initView();
    }
}
