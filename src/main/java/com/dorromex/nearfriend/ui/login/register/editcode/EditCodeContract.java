/*
 * Pairs the code-entry view with its presenter; the presenter builds and sends the registration
 * request, and the view shows loading and reports success through doResult.
 */
package com.dorromex.nearfriend.ui.login.register.editcode;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;
import com.dorromex.nearfriend.entity.User;

/**
 * Description:定义过程中网络请求与界面更新的相关逻辑和实现
 */
public class EditCodeContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void initView();

        void back();

        void doResult();
    }

    interface Presenter extends BasePresenter<View> {

        void initView();

        void regist(User user, int phoneCode);
    }
}
