/*
 * Defines the contract between the login screen and its presenter. The view exposes screen actions
 * such as loading, result tips and navigation. The presenter takes login, third-party registration
 * and view-reset requests.
 */
package com.dorromex.nearfriend.ui.login;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

import java.util.Map;

public class LoginContract {
   interface View extends BaseView{
        void initView();
        void toFindPwd();
        void toRegist();
        void showLoading();
        void hideLoading();
        void updateResultTip(String resultTip);
        void hideResultView();
        void toMain();
    }
   interface Presenter extends BasePresenter<View>{
        void initView();
        void hideResultView();
        void login(String userName,String userPwd);
        void thirdRegist(Map<String,Object> params);
    }
}
