/*
 * Contract between the recommend screen and its presenter. The view exposes loading, list update,
 * splash and back hooks, and the presenter adds onLoad to the attach and detach calls inherited
 * from BasePresenter.
 */
package com.dorromex.nearfriend.ui.me.setting.languagechange;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.LanguageIndex;

import java.util.List;

public interface PWChooseContract {

    interface View extends BaseView {

        void updateLV(List<LanguageIndex> list);

        void showLoading();

        void hideLoading();

        void showSplashActivity();

        void back();

    }

    interface Presenter extends BasePresenter<View> {

        void onLoad();

    }

}
