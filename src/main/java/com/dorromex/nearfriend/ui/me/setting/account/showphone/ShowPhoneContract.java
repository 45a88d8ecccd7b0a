/*
 * Defines the two sides of the phone screen: the view calls the presenter may make for loading
 * state, the language list and closing, and the presenter's onLoad entry point.
 */
package com.dorromex.nearfriend.ui.me.setting.account.showphone;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.LanguageIndex;

import java.util.List;

public interface ShowPhoneContract {

    interface View extends BaseView {


        void updateLV(List<LanguageIndex> languageIndices);

        void showLoading();

        void hideLoading();

        void showSplashActivity();

        void back();
    }

    interface Presenter extends BasePresenter<View> {




        void onLoad();


    }

}
