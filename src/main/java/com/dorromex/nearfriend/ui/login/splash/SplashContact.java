/*
 * Groups the splash presenter and view contracts. The view side offers only navigation targets and
 * image hooks. Of the presenter's operations, SplashActivity calls attachView, detachView, login
 * and downloadImg.
 */
package com.dorromex.nearfriend.ui.login.splash;

import android.app.Activity;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public class SplashContact {
    interface Presenter extends BasePresenter<View> {
        void automaticLogin();

        void login(String phone, String pwd);

        void getCountry();

        void getLang();

        void getAddress();

        void downloadImg();

        void checkVersion(Activity activity);
    }

    interface View extends BaseView {
        void goMain();

        void goWelcome();

        void goRegist();

        void goLogin();

        void initImage();

        void initImage(String imageUrl);
    }
}
