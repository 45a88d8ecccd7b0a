/*
 * Pairs the view callbacks the single-image activity implements with its presenter type, which
 * adds nothing beyond BasePresenter bound to this View.
 */
package com.dorromex.nearfriend.ui.lookbigimgsingle;

import com.dorromex.nearfriend.BasePresenter;
import com.dorromex.nearfriend.BaseView;

public interface LookBigImgSingleContract {
    interface View extends BaseView {
        void back();

        void hideLoading();

        @Override
        void onEmpty();

        void onError(String errorMsg);

        void showLoading();
    }
    interface Presenter extends BasePresenter<View> {
    }
}
