/*
 * Defines the contract between the account screen and its presenter.
 */
package com.dorromex.nearfriend.ui.me.setting.account;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface AccountContract {
    /**
     * Screen operations that the presenter can call.
     */
    interface View extends BaseView {
        void initView();
        void back();
        void showPasswordEdit();
        void showLoading();
        void hideLoading();
    }

    /**
     * Adds nothing beyond attaching and detaching the view.
     */
    interface Presenter extends BasePresenter<View> {

    }
}
