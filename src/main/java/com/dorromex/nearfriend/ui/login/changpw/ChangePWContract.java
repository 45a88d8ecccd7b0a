/*
 * Defines the MVP pair for the password screen. The presenter validates input and calls the
 * server, then drives the view only through these callbacks for loading, title setup, navigation
 * and the success result.
 */
package com.dorromex.nearfriend.ui.login.changpw;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

/**
 * 修改密码界面的MVP接口类
 */

public class ChangePWContract {
    interface View extends BaseView {

        void showLoading();

        void hideLoading();
        void initView();

        void showFindPWActivity();

        void doResult();

        void back();
    }

    interface Presenter extends BasePresenter<View> {

        void changePassWord(String oldpw, String newpw, String conpw);
        /**
         * Depending on type, code is sent as oldpwd or as verification_code, and phone is sent as
         * user_phone.
         */
        void setNewPassword(String code, String newpw, String conpw, int type, String phone);
        void initView();
        void showFindPWActivity();

        void back();
    }
}
