/*
 * Pairs the full-size image viewer's view, with its loading, error, empty and back calls, and a
 * presenter bound to that view.
 */
package com.dorromex.nearfriend.ui.lookbigimg;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface LoogBigImgContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String error);

        @Override
        void onEmpty();

        void back();
    }

    interface Presenter extends BasePresenter<LoogBigImgContract.View> {
    }
}
