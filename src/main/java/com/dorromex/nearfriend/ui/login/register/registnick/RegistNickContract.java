/*
 * Pairs the screen callbacks the register-nick presenter may call with the presenter methods the
 * activity uses. BasePresenter adds attach and detach around these.
 */
package com.dorromex.nearfriend.ui.login.register.registnick;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public class RegistNickContract {

    interface View extends BaseView{
        void back();
        void initView();
        /**
         * true re-enables the send-code button; false disables it and starts the countdown.
         */
        void showCheckCodeEnable(boolean enable);
        void showLoading();
        void hideLoading();
        void showRegistPwActivity();
    }


    interface Presenter extends BasePresenter<RegistNickContract.View> {
        void initView();
        void sendMessageToRegist(String phone);
    }
}
