/*
 * Presenter and View contract for the school-choice screen. The presenter adds nothing to
 * BasePresenter, and the view declares the callbacks the presenter forwards to.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editchoose;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface EditCanChooseContract {

    interface Presenter extends BasePresenter<View> {

    }


    interface View extends BaseView {
        void back();
        void initView();
        void initTitleView();
        void doResult();
        void showLoading();

        void hideLoading();
    }
}
