/*
 * Pairs the view callbacks the presenter calls with a presenter type that adds nothing beyond
 * BasePresenter.
 */
package com.dorromex.nearfriend.ui.me.editInfo.editrealinfo;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface EditRealInfoContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void initView();

        void doResult();

        void back();
    }

    interface Presenter extends BasePresenter<EditRealInfoContract.View> {
    }
}
