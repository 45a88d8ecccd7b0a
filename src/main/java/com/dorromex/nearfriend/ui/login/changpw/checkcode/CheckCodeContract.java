/*
 * Pairs the presenter and view interfaces of the check-code screen. The presenter side declares
 * only back, initView and getCheckCode, so the activity calls the other requests on
 * CheckCodePresenter directly.
 */
package com.dorromex.nearfriend.ui.login.changpw.checkcode;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public class CheckCodeContract {

    interface Presenter extends BasePresenter<View> {
        void back();

        void initView();

        void getCheckCode(String userPhone, int diff);

    }

    interface View extends BaseView {
        void back();

        void hideLoading();

        void showLoading();

        void initView();

        void doResult();
        void showEditPwActivity();
        void showCheckCodeEnable(boolean isEnable);
    }
}
