/*
 * Declares the view and presenter interfaces of the profile-entry screen. The presenter takes the
 * filled User through regist, and the view can open the completion screen with a code through
 * showComplteActivity.
 */
package com.dorromex.nearfriend.ui.login.register.registinfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.User;

public interface RegistInfoContract {
    interface View extends BaseView {
        void initTitleView();
        void initView();
        void showLoading();
        void hideLoading();
        void onError(String msg);
        void onEmpty();
        /**
         * The code is handed to the completion screen as its INTENT_MSG extra.
         */
        void showComplteActivity(String strCode);
        void back();
        void doResult();
    }

    interface Presenter extends BasePresenter<View> {
        void showLoginActivity();
        void regist(User user);
    }
}
