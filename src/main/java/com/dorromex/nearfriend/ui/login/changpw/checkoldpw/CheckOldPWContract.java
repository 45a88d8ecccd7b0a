/*
 * Declares the view and presenter contract for the old-password check screen; the presenter
 * receives user actions and drives loading, navigation and the step to the edit-password screen on
 * the view.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkoldpw;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public class CheckOldPWContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void updateView();

        void back();

        void initView();

        void showEditPWActivity();


    }

    interface Presenter extends BasePresenter<View> {

        void initView();

        void back();

        void checkUserPassWord(String password);
    }
}
